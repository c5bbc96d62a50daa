/*
 * Binds a layout whose children are inflated directly into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. The only inflate overload requires
 * a parent, inflates into it with attaching, and then binds the parent itself. bind looks for
 * three placeholder children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step1PaymentDetailsShimmersLayoutBinding implements ViewBinding {
  /**
   * Typed as View, not as a layout class, because it is whatever parent or view was passed in, and
   * bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstShimmer;

  @NonNull
  public final View secondShimmer;

  @NonNull
  public final View thirdShimmer;

  private Step1PaymentDetailsShimmersLayoutBinding(@NonNull View rootView,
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
  public static Step1PaymentDetailsShimmersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with a message naming "parent" before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why this class
    // does not call addView itself.
    inflater.inflate(AppLayouts.step1PaymentDetailsShimmersLayout, parent);
    // The parent is bound, not the inflater's return value, so the lookups search the parent's
    // children. Any children the parent already had are searched as well.
    return bind(parent);
  }

  @NonNull
  public static Step1PaymentDetailsShimmersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.paymentDetailsShimmer1;
      View firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = ViewIds.paymentDetailsShimmer2;
      View secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = ViewIds.paymentDetailsShimmer3;
      View thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so a parent of any View type is accepted.
      return new Step1PaymentDetailsShimmersLayoutBinding(rootView, firstShimmer, secondShimmer,
          thirdShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
