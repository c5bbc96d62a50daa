/*
 * Binds the three views with IDs first_shimmer, second_shimmer and third_shimmer to typed fields.
 * inflate adds the layout directly into a caller-supplied parent and then runs bind on that same
 * parent, so the parent becomes the binding's root. bind looks each ID up beneath the root in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

public final class Step1TravelDetailsShimmersLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstShimmer;

  @NonNull
  public final View secondShimmer;

  @NonNull
  public final View thirdShimmer;

  private Step1TravelDetailsShimmersLayoutBinding(@NonNull View rootView,
      @NonNull View firstShimmer, @NonNull View secondShimmer, @NonNull View thirdShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1TravelDetailsShimmersLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing ID; e.g.
      // if first_shimmer is found but second_shimmer is not, the message carries second_shimmer's
      // resource name.
      id = ViewIds.first_shimmer;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = ViewIds.second_shimmer;
      View secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = ViewIds.third_shimmer;
      View thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }

      return new Step1TravelDetailsShimmersLayoutBinding(rootView, firstShimmer,
          secondShimmer, thirdShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Step1TravelDetailsShimmersLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent
    // itself, which is why bind is then run on parent rather than on the returned view.
    inflater.inflate(AppLayouts.step1_travel_details_shimmers_layout, parent);
    return bind(parent);
  }
}
