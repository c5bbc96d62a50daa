/*
 * Binds the fragment_account_restore layout to typed fields: action bar, a plain button, nested
 * scroll view, the nested email block, loader and a loading button. inflate builds the tree and
 * passes its root to bind. bind finds the children in a fixed order, wraps the email block in
 * LayoutAccountEmailBinding, and throws a NullPointerException naming the first missing id.
 * getRoot returns the FrameLayout root.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountRestoreBinding binding class.
 */
public final class FragmentAccountRestoreBinding implements ViewBinding {
  private final @NonNull FrameLayout root;

  public final @NonNull AuthActionBar actionBar;

  public final @NonNull Button button;

  public final @NonNull NestedScrollView scrollView;

  /**
   * Nested binding over the child with id emailLayout, made by LayoutAccountEmailBinding.bind.
   */
  public final @NonNull LayoutAccountEmailBinding emailLayout;

  public final @NonNull LoaderView loader;

  /**
   * Found under id restoreButton.
   */
  public final @NonNull PrimaryMediumLoadingButton loadingButton;

  private FragmentAccountRestoreBinding(@NonNull FrameLayout root,
      @NonNull AuthActionBar actionBar, @NonNull Button button,
      @NonNull NestedScrollView scrollView, @NonNull LayoutAccountEmailBinding emailLayout,
      @NonNull LoaderView loader, @NonNull PrimaryMediumLoadingButton loadingButton) {
    this.root = root;
    this.actionBar = actionBar;
    this.button = button;
    this.scrollView = scrollView;
    this.emailLayout = emailLayout;
    this.loader = loader;
    this.loadingButton = loadingButton;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountRestoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind, while parent still
    // supplies layout params. addView attaches it when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_account_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      View emailLayout;
      id = R.id.emailLayout;
      emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      // Runs the email block's own bind before loader and restoreButton are looked up, so a
      // missing view inside the email block surfaces from there first.
      LayoutAccountEmailBinding binding_emailLayout = LayoutAccountEmailBinding.bind(emailLayout);

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      PrimaryMediumLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast still needs the root to be a FrameLayout, or it throws
      // ClassCastException.
      return new FragmentAccountRestoreBinding((FrameLayout) rootView, actionBar, button,
          scrollView, binding_emailLayout, loader, loadingButton);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
