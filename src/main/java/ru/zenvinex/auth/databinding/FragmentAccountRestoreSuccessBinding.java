/*
 * Binds the fragment_account_restore_success layout to typed fields for an action bar, two
 * buttons, a scroll view and a loader, with no nested bindings. inflate builds the tree and passes
 * the root to bind. bind checks each child in order and throws a NullPointerException naming the
 * first id it cannot find. getRoot returns the FrameLayout root.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.LoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountRestoreSuccessBinding binding class.
 */
public final class FragmentAccountRestoreSuccessBinding implements ViewBinding {
  private final @NonNull FrameLayout root;

  public final @NonNull AuthActionBar actionBar;

  /**
   * A plain Button found under id loadingButton.
   */
  public final @NonNull Button button;

  public final @NonNull ScrollView scrollView;

  public final @NonNull Button secondaryButton;

  public final @NonNull LoaderView loader;

  private FragmentAccountRestoreSuccessBinding(@NonNull FrameLayout root,
      @NonNull AuthActionBar actionBar, @NonNull Button button, @NonNull ScrollView scrollView,
      @NonNull Button secondaryButton, @NonNull LoaderView loader) {
    this.root = root;
    this.actionBar = actionBar;
    this.button = button;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.loader = loader;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountRestoreSuccessBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the inflated root rather than the parent. addView then
    // attaches it when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_account_restore_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountRestoreSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountRestoreSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several views are
      // absent. For example, with secondaryButton and loader both missing, only secondaryButton is
      // reported.
      id = R.id.actionBar;
      AuthActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.loadingButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentAccountRestoreSuccessBinding((FrameLayout) rootView, actionBar, button,
          scrollView, secondaryButton, loader);
    }
    // getResourceName gives the full resource name of the missing id. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
