/*
 * Wraps a layout whose root is a ShimmerFrameLayout and has no child views to look up, so the
 * binding holds only that root. The inflate overloads inflate the layout and pass the result to
 * bind, which checks for null and casts.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.mainflow.AppLayouts;

import androidx.viewbinding.ViewBinding;

public final class ShimmerViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerViewBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.shimmerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerViewBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming "rootView"
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout makes this cast throw ClassCastException.
    return new ShimmerViewBinding((ShimmerFrameLayout) rootView);
  }
}
