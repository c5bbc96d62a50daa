/*
 * Wraps an inflated warning layout and hands out typed references to its root ConstraintLayout and
 * its title and message TextViews. Both inflate overloads inflate the layout resource and pass the
 * result to bind, which looks up each required child by ID and builds the binding only when all of
 * them are found. The two-argument inflate is equivalent to calling inflate with a null parent and
 * no attaching. A binding is immutable once built and holds views owned by whoever keeps the root.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every field is non-null once an instance has been built.
 */
public final class SecondStepWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  private SecondStepWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondStepWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondStepWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching; attaching, when asked for, happens through the explicit addView below.
    View root = inflater.inflate(AppLayouts.secondStepWarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondStepWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a failed lookup breaks out of this
    // block straight to the error path, skipping the return.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new SecondStepWarningBinding((ConstraintLayout) rootView, layout, title, message);
    }
    // id holds the first ID that was not found. For example, if title exists but message does not,
    // id is ViewIds.message, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
