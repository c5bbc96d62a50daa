/*
 * Binds an itinerary shimmer layout with a FrameLayout root and three placeholder views. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches for the three
 * placeholders in order and throws a NullPointerException naming the first one that is missing.
 * Step1FragmentBinding also calls bind directly on an included copy of this layout.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step1ItineraryShimmersLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, cast once in bind and stored twice.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View firstShimmer;

  @NonNull
  public final View secondShimmer;

  @NonNull
  public final View thirdShimmer;

  private Step1ItineraryShimmersLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull View firstShimmer, @NonNull View secondShimmer,
      @NonNull View thirdShimmer) {
    this.rootView = rootView;
    this.container = container;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1ItineraryShimmersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1ItineraryShimmersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.step1ItineraryShimmersLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1ItineraryShimmersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing child can be reported.
      FrameLayout container = (FrameLayout) rootView;

      // The placeholders are typed as plain View, so any widget type can carry these IDs without a
      // cast failing.
      id = ViewIds.itineraryShimmer1;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = ViewIds.itineraryShimmer2;
      View secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = ViewIds.itineraryShimmer3;
      View thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }

      return new Step1ItineraryShimmersLayoutBinding((FrameLayout) rootView, container,
          firstShimmer, secondShimmer, thirdShimmer);
    }
    // For example, if the first two placeholders exist but the third does not, id is
    // ViewIds.itineraryShimmer3, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
