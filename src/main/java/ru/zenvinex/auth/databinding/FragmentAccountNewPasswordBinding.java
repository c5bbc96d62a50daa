/*
 * Binds the views of the fragment_account_new_password layout to typed fields: action bar, loading
 * button, scroll view, nested password block, loader and a text view. Either inflate builds the
 * view tree and hands its root to bind. bind finds each child by id, wraps the password block in
 * its own binding, and throws a NullPointerException naming the first missing id. getRoot returns
 * the FrameLayout root.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountNewPasswordBinding binding class.
 */
public final class FragmentAccountNewPasswordBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind to FrameLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  private final @NonNull FrameLayout root;

  public final @NonNull AuthActionBar actionBar;

  public final @NonNull PrimaryMediumLoadingButton loadingButton;

  public final @NonNull ScrollView scrollView;

  /**
   * Wrapper binding over the child with id passwordLayout, built by
   * LayoutAccountPasswordBinding.bind rather than held as a raw view.
   */
  public final @NonNull LayoutAccountPasswordBinding passwordLayout;

  public final @NonNull LoaderView loader;

  /**
   * Found under id infoText.
   */
  public final @NonNull TextView textView;

  private FragmentAccountNewPasswordBinding(@NonNull FrameLayout root,
      @NonNull AuthActionBar actionBar, @NonNull PrimaryMediumLoadingButton loadingButton,
      @NonNull ScrollView scrollView, @NonNull LayoutAccountPasswordBinding passwordLayout,
      @NonNull LoaderView loader, @NonNull TextView textView) {
    this.root = root;
    this.actionBar = actionBar;
    this.loadingButton = loadingButton;
    this.scrollView = scrollView;
    this.passwordLayout = passwordLayout;
    this.loader = loader;
    this.textView = textView;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself. With attach true
    // the inflater would return the parent, and bind would search the wrong tree. Passing parent
    // still lets the inflater build layout params for the root. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.loadingButton;
      PrimaryMediumLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      View passwordLayout;
      id = R.id.passwordLayout;
      passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      // The nested bind runs before loader and infoText are looked up, so a missing child inside
      // the password block is reported first, by that binding.
      LayoutAccountPasswordBinding binding_passwordLayout = LayoutAccountPasswordBinding.bind(passwordLayout);

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentAccountNewPasswordBinding((FrameLayout) rootView, actionBar, loadingButton,
          scrollView, binding_passwordLayout, loader, textView);
    }
    // id still holds the last id assigned before the break. getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
