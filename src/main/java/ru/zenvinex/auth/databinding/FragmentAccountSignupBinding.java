/*
 * Binds the fragment_account_signup layout to typed fields: action bar, nested scroll view, nested
 * email and password blocks, loader, a button, a text view and a loading button. inflate builds
 * the tree and passes its root to bind. bind runs eight lookups in a fixed order, binds the two
 * nested blocks through their own binding classes, and throws a NullPointerException naming the
 * first missing id. getRoot returns the FrameLayout root.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountSignupBinding binding class.
 */
public final class FragmentAccountSignupBinding implements ViewBinding {
  private final @NonNull FrameLayout root;

  public final @NonNull AuthActionBar actionBar;

  public final @NonNull NestedScrollView scrollView;

  public final @NonNull LayoutAccountEmailBinding emailLayout;

  public final @NonNull LayoutAccountPasswordBinding passwordLayout;

  public final @NonNull LoaderView loader;

  /**
   * A Button found under id infoText.
   */
  public final @NonNull Button button;

  /**
   * Found under id noteText.
   */
  public final @NonNull TextView textView;

  /**
   * Found under id signupButton.
   */
  public final @NonNull PrimaryMediumLoadingButton loadingButton;

  private FragmentAccountSignupBinding(@NonNull FrameLayout root,
      @NonNull AuthActionBar actionBar, @NonNull NestedScrollView scrollView,
      @NonNull LayoutAccountEmailBinding emailLayout,
      @NonNull LayoutAccountPasswordBinding passwordLayout, @NonNull LoaderView loader,
      @NonNull Button button, @NonNull TextView textView,
      @NonNull PrimaryMediumLoadingButton loadingButton) {
    this.root = root;
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.loader = loader;
    this.button = button;
    this.textView = textView;
    this.loadingButton = loadingButton;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountSignupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind, while parent still
    // supplies layout params. addView attaches it when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_account_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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
      // The email block's own bind runs here, so its missing children are reported before the
      // password block or any later view of this screen is checked.
      LayoutAccountEmailBinding binding_emailLayout = LayoutAccountEmailBinding.bind(emailLayout);

      View passwordLayout;
      id = R.id.passwordLayout;
      passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      LayoutAccountPasswordBinding binding_passwordLayout = LayoutAccountPasswordBinding.bind(passwordLayout);

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.infoText;
      // Declared as Button, so the view with id infoText must be a Button or a subclass. A plain
      // TextView there throws ClassCastException on this assignment.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.signupButton;
      PrimaryMediumLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // All eight lookups succeeded. The layout's top view must still be a FrameLayout for this
      // cast.
      return new FragmentAccountSignupBinding((FrameLayout) rootView, actionBar, scrollView,
          binding_emailLayout, binding_passwordLayout, loader, button, textView, loadingButton);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
