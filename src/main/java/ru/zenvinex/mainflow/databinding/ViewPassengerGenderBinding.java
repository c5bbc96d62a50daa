/*
 * Binds the passenger gender section: a label, two RadioButtonCenter options and a
 * SegmentedControl. It can be built with inflate, or by calling bind on an existing section root,
 * as ViewFillPassengerStep1Binding does. inflate creates a detached tree and adds it to a parent
 * if asked. bind requires all four children and a LinearLayout root.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.RadioButtonCenter;
import ru.zenvinex.views.SegmentedControl;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPassengerGenderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can hand it out without callers casting.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButtonCenter firstRadio;

  @NonNull
  public final RadioButtonCenter secondRadio;

  @NonNull
  public final SegmentedControl genderControl;

  private ViewPassengerGenderBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView labelText, @NonNull RadioButtonCenter firstRadio,
      @NonNull RadioButtonCenter secondRadio, @NonNull SegmentedControl genderControl) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.genderControl = genderControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPassengerGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerGenderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the section's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(AppLayouts.viewPassengerGender, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerGenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, first radio, second radio, then control. id always holds the one being
    // tried, so a failure reports it.
    missingId: {
      id = ViewIds.genderLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.firstRadio;
      RadioButtonCenter firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ViewIds.secondRadio;
      RadioButtonCenter secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ViewIds.genderControl;
      SegmentedControl genderControl = ViewBindings.findChildViewById(rootView, id);
      if (genderControl == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ViewPassengerGenderBinding((LinearLayout) rootView, labelText, firstRadio,
          secondRadio, genderControl);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
