/*
 * View binding for the flight information layout. inflate turns the layout into views, and bind
 * looks up a list and two buttons under a ConstraintLayout root and keeps typed references to
 * them. bind either returns a binding with all four views set or throws NullPointerException
 * naming the first view ID it could not find.
 */
package ru.zenvinex.cyrovia.seatselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import resources.Layouts;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CyroviaFlightInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView flightList;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  private CyroviaFlightInformationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView flightList,
      @NonNull MaterialButton backButton, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.flightList = flightList;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyroviaFlightInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyroviaFlightInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand afterwards, so bind gets the
    // layout root rather than the parent that attaching inflate would return. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(Layouts.cyrovia_flight_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyroviaFlightInformationLayoutBinding bind(@NonNull View rootView) {
    // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException before
    // any ID lookup runs.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each lookup writes its ID into id first, so a break leaves id set to the missing view's ID
    // for the message after the block. The lookups run in the order flightList, backButton,
    // nextButton and stop at the first miss.
    missingId: {
      id = ViewIds.flightList;
      RecyclerView flightList = ViewBindings.findChildViewById(rootView, id);
      if (flightList == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new CyroviaFlightInformationLayoutBinding((ConstraintLayout) rootView, container,
          flightList, backButton, nextButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and it throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
