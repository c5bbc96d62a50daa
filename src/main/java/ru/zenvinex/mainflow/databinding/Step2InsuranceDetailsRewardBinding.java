/*
 * Binds the reward row of the insurance details step, a LinearLayout holding two text views, and
 * exposes both as fields after one lookup pass. inflate builds the view tree and hands it to bind,
 * which either returns a complete binding or throws, naming the first absent view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step2InsuranceDetailsRewardBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private Step2InsuranceDetailsRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2InsuranceDetailsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2InsuranceDetailsRewardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately, so bind
    // always gets the inflated root.
    View root = inflater.inflate(AppLayouts.step2_insurance_details_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2InsuranceDetailsRewardBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both views are absent the error names the
      // firstTextView ID.
      id = ViewIds.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new Step2InsuranceDetailsRewardBinding((LinearLayout) rootView, firstTextView, secondTextView);
    }
    // id still holds the last ID tried, so getResourceName gives its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
