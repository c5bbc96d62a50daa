/*
 * Binds the insurances list screen, whose FrameLayout root holds a divider, a button, an inner
 * container and the RecyclerView of insurances. inflate creates the tree and bind resolves the
 * four children in order. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException that names the missing ID.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step2InsurancesFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which ViewBinding callers use to get the view to
   * display.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final View dividerView;

  /**
   * Looked up under the primaryButton ID.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private Step2InsurancesFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull View dividerView, @NonNull Button button, @NonNull FrameLayout containerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.button = button;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Step2InsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2InsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.step2_insurances_fragment, parent, false);
    // When attachToParent is false, the caller must attach getRoot() to a container itself. When
    // it is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2InsurancesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The list is looked up last, so it is reported only when the divider, button and container
      // are all present.
      id = ViewIds.insurancesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new Step2InsurancesFragmentBinding((FrameLayout) rootView, dividerView, button, containerLayout, recyclerView);
    }
    // Reached only through a break, which leaves id at the failing lookup. For example, if the
    // divider exists but primaryButton does not, the message names primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
