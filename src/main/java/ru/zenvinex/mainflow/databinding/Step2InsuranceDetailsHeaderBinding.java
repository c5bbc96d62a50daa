/*
 * Wraps the header layout of the insurance details step. It inflates the layout, finds the image,
 * title, tag label and subtitle views under its LinearLayout root once, and keeps them in public
 * final fields so callers avoid repeated lookups. Both inflate overloads end in bind, which is the
 * only place where lookups happen and where a missing view becomes an exception.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.TagLabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step2InsuranceDetailsHeaderBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the headerTitle ID, not from an ID named after the field.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TagLabelView tagLabelView;

  @NonNull
  public final TextView subtitleView;

  private Step2InsuranceDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TagLabelView tagLabelView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.tagLabelView = tagLabelView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2InsuranceDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2InsuranceDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. Parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(AppLayouts.step2_insurance_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2InsuranceDetailsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.headerTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.tagLabelView;
      TagLabelView tagLabelView = ViewBindings.findChildViewById(rootView, id);
      if (tagLabelView == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so any other root fails here with
      // ClassCastException even after all four lookups succeed.
      return new Step2InsuranceDetailsHeaderBinding((LinearLayout) rootView, imageView, textView, tagLabelView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
