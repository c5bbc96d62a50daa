/*
 * Turns an inflated activity_secure_3ds view tree into a binding whose public fields hold the
 * toolbar, title, status text, loader, offline text and web view. inflate builds the tree and then
 * calls bind. bind casts the root and then looks up each child in a fixed order, throwing on the
 * first absent one. The binding only holds the views; it sets no listeners or content on them.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import ru.zenvinex.core.android.views.LoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_secure_3ds layout. Six child views are required, and the root
 * doubles as contentLayout.
 */
public final class ActivitySecure3dsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoaderView loaderView;

  @NonNull
  public final TextView noInternetBlock;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller, so each argument has passed a null check or is the cast
   * root.
   */
  private ActivitySecure3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoaderView loaderView,
      @NonNull TextView noInternetBlock, @NonNull TextView statusView, @NonNull TextView titleView,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.noInternetBlock = noInternetBlock;
    this.statusView = statusView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecure3dsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecure3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; it is attached afterwards by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppLayouts.activity_secure_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecure3dsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only below the root. A
      // root of another type throws ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // statusView is checked first and webView last, so with both absent the exception names
      // statusView.
      id = ViewIds.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.loaderView;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = ViewIds.noInternetBlock;
      TextView noInternetBlock = ViewBindings.findChildViewById(rootView, id);
      if (noInternetBlock == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and contentLayout end up as the
      // same object.
      return new ActivitySecure3dsBinding((ConstraintLayout) rootView, contentLayout, loaderView,
          noInternetBlock, statusView, titleView, toolbar, webView);
    }
    // Reached only through a break, when id holds the resource id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
