/*
 * Binds an add-on row layout made of a switch, a barrier, an icon, a content container, text views
 * and two shimmer placeholders, all inside a root ConstraintLayout. Either inflate overload
 * inflates the layout and hands the root to bind. bind searches the root's children for eight IDs
 * in a fixed order. It stops at the first one that is missing and throws a NullPointerException
 * naming that resource, so a partly built binding never escapes. The constructor is private, so
 * bind is the only way to create an instance.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.mainflow.ViewIds;
import app.mainflow.AppLayouts;

import ru.zenvinex.design.components.IconViewWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmeredAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final IconViewWidget iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShimmerFrameLayout primaryShimmer;

  @NonNull
  public final ShimmerFrameLayout secondaryShimmer;

  @NonNull
  public final TextView subtitleView;

  private ShimmeredAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchView, @NonNull Barrier barrier, @NonNull IconViewWidget iconView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull ShimmerFrameLayout primaryShimmer, @NonNull ShimmerFrameLayout secondaryShimmer,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.barrier = barrier;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.primaryShimmer = primaryShimmer;
    this.secondaryShimmer = secondaryShimmer;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmeredAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmeredAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. When attachToParent is true,
    // the root is added through addView afterwards, and bind still receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(AppLayouts.shimmeredAddon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmeredAddonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the exception always
      // names the earliest one in this sequence.
      id = ViewIds.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      IconViewWidget iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.primaryShimmer;
      ShimmerFrameLayout primaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (primaryShimmer == null) {
        break missingId;
      }

      id = ViewIds.secondaryShimmer;
      ShimmerFrameLayout secondaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShimmer == null) {
        break missingId;
      }

      // subtitleView is filled from the child whose ID is ViewIds.title, not from an ID named
      // after the subtitle. A change to that ID in the layout therefore changes what this field
      // points to.
      id = ViewIds.title;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type gives
      // a ClassCastException only when the children are all present.
      return new ShimmeredAddonBinding((ConstraintLayout) rootView, switchView, barrier, iconView,
          contentLayout, titleView, primaryShimmer, secondaryShimmer, subtitleView);
    }
    // id still holds the ID from the failed step. For example, a missing barrier leaves id as
    // ViewIds.barrier, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
