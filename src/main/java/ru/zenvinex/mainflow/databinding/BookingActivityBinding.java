/*
 * Binds the booking_activity layout, a FrameLayout root with two required FrameLayout children,
 * top and bottom. inflate builds the tree and calls bind. bind fails with a NullPointerException
 * naming whichever child id it cannot find first.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private; instances come only from bind, after both containers are found.
   */
  private BookingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView attaches the root, so parent must not be null then.
    View root = inflater.inflate(AppLayouts.booking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    missingId: {
      // bottomContainer is looked up before topContainer, so if both are missing the message names
      // bottomContainer.
      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups pass.
      return new BookingActivityBinding((FrameLayout) rootView, bottomContainer, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
