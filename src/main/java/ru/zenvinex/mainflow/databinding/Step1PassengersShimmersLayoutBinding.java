/*
 * Binds a passengers shimmer layout: a root ConstraintLayout that holds a ShimmerFrameLayout and
 * twelve placeholder views. Both inflate overloads inflate the layout and hand the root to bind.
 * bind requires all thirteen children. It looks them up in a fixed order, from the shimmer layout
 * through placeholders 1 to 12, and fails on the first absent one. Step1FragmentBinding reaches
 * this class only through bind, passing the root of an included copy of the layout.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step1PassengersShimmersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with ID ViewIds.passengersShimmerLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Placeholder N is filled from ViewIds.passengersShimmerPlaceholderN, so the field number and
   * the ID number always match, for N from 1 to 12.
   */
  @NonNull
  public final View shimmerPlaceholder1;

  @NonNull
  public final View shimmerPlaceholder2;

  @NonNull
  public final View shimmerPlaceholder3;

  @NonNull
  public final View shimmerPlaceholder4;

  @NonNull
  public final View shimmerPlaceholder5;

  @NonNull
  public final View shimmerPlaceholder6;

  @NonNull
  public final View shimmerPlaceholder7;

  @NonNull
  public final View shimmerPlaceholder8;

  @NonNull
  public final View shimmerPlaceholder9;

  @NonNull
  public final View shimmerPlaceholder10;

  @NonNull
  public final View shimmerPlaceholder11;

  @NonNull
  public final View shimmerPlaceholder12;

  /**
   * Takes the root followed by the shimmer layout and the twelve placeholders in numeric order.
   * bind passes them in that same order, so reordering parameters here requires the same change in
   * the call at the end of bind.
   */
  private Step1PassengersShimmersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerPlaceholder1,
      @NonNull View shimmerPlaceholder2, @NonNull View shimmerPlaceholder3,
      @NonNull View shimmerPlaceholder4, @NonNull View shimmerPlaceholder5,
      @NonNull View shimmerPlaceholder6, @NonNull View shimmerPlaceholder7,
      @NonNull View shimmerPlaceholder8, @NonNull View shimmerPlaceholder9,
      @NonNull View shimmerPlaceholder10, @NonNull View shimmerPlaceholder11,
      @NonNull View shimmerPlaceholder12) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerPlaceholder1 = shimmerPlaceholder1;
    this.shimmerPlaceholder2 = shimmerPlaceholder2;
    this.shimmerPlaceholder3 = shimmerPlaceholder3;
    this.shimmerPlaceholder4 = shimmerPlaceholder4;
    this.shimmerPlaceholder5 = shimmerPlaceholder5;
    this.shimmerPlaceholder6 = shimmerPlaceholder6;
    this.shimmerPlaceholder7 = shimmerPlaceholder7;
    this.shimmerPlaceholder8 = shimmerPlaceholder8;
    this.shimmerPlaceholder9 = shimmerPlaceholder9;
    this.shimmerPlaceholder10 = shimmerPlaceholder10;
    this.shimmerPlaceholder11 = shimmerPlaceholder11;
    this.shimmerPlaceholder12 = shimmerPlaceholder12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1PassengersShimmersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1PassengersShimmersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(AppLayouts.step1PassengersShimmersLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1PassengersShimmersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to that child's ID, so the return at
    // the end is reached only when all thirteen lookups succeed.
    missingId: {
      // The shimmer container is checked first, so a layout lacking both it and some placeholders
      // reports the container.
      id = ViewIds.passengersShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Each placeholder is typed as View, so the lookups accept any widget type carrying these
      // IDs.
      id = ViewIds.passengersShimmerPlaceholder1;
      View shimmerPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder1 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder2;
      View shimmerPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder2 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder3;
      View shimmerPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder3 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder4;
      View shimmerPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder4 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder5;
      View shimmerPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder5 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder6;
      View shimmerPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder6 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder7;
      View shimmerPlaceholder7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder7 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder8;
      View shimmerPlaceholder8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder8 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder9;
      View shimmerPlaceholder9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder9 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder10;
      View shimmerPlaceholder10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder10 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder11;
      View shimmerPlaceholder11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder11 == null) {
        break missingId;
      }

      id = ViewIds.passengersShimmerPlaceholder12;
      View shimmerPlaceholder12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder12 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found, so a
      // wrongly typed root shows up only when the children are all present.
      return new Step1PassengersShimmersLayoutBinding((ConstraintLayout) rootView, shimmerLayout,
          shimmerPlaceholder1, shimmerPlaceholder2, shimmerPlaceholder3, shimmerPlaceholder4,
          shimmerPlaceholder5, shimmerPlaceholder6, shimmerPlaceholder7, shimmerPlaceholder8,
          shimmerPlaceholder9, shimmerPlaceholder10, shimmerPlaceholder11, shimmerPlaceholder12);
    }
    // For example, if placeholders 1 to 6 exist and 7 is absent, id is
    // ViewIds.passengersShimmerPlaceholder7, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
