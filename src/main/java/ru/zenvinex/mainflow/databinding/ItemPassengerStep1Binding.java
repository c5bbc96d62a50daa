/*
 * Wraps the item_passenger_step1 layout, whose root is itself a FillPassengerStep1View. inflate
 * builds the view and passes it to bind, which does no child lookups, so root and passengerStep
 * are the same object.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.mainflow.AppLayouts;

import ru.zenvinex.mainflow.step1.passengers.ui.view.FillPassengerStep1View;

public final class ItemPassengerStep1Binding implements ViewBinding {
  @NonNull
  private final FillPassengerStep1View rootView;

  @NonNull
  public final FillPassengerStep1View passengerStep;

  private ItemPassengerStep1Binding(@NonNull FillPassengerStep1View rootView,
      @NonNull FillPassengerStep1View passengerStep) {
    this.rootView = rootView;
    this.passengerStep = passengerStep;
  }

  @Override
  @NonNull
  public FillPassengerStep1View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerStep1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item's own root and parent only supplies
    // layout params; adding it to the parent is left to the branch below.
    View root = inflater.inflate(AppLayouts.item_passenger_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerStep1Binding bind(@NonNull View rootView) {
    // This explicit check is what enforces non-null at run time, since the NonNull annotation
    // alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another type; the same reference then fills both
    // fields.
    FillPassengerStep1View passengerStep = (FillPassengerStep1View) rootView;
    return new ItemPassengerStep1Binding((FillPassengerStep1View) rootView, passengerStep);
  }
}
