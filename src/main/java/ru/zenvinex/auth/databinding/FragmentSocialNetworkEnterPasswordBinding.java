/*
 * Holds typed references to the views of the enter-password screen so callers can reach them
 * without repeated lookups. inflate builds R.layout.fragment_social_network_enter_password and
 * passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves seven
 * children by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The accountPassword child is wrapped in its own LayoutAccountPasswordBinding, so that
 * included layout's top view must be a PasswordTextInput.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class FragmentSocialNetworkEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AuthActionBar actionBar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LayoutAccountPasswordBinding accountPassword;

  @NonNull
  public final PrimaryMediumLoadingButton submitButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  private FragmentSocialNetworkEnterPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull AuthActionBar actionBar, @NonNull ConstraintLayout layout,
      @NonNull LayoutAccountPasswordBinding accountPassword,
      @NonNull PrimaryMediumLoadingButton submitButton, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.layout = layout;
    this.accountPassword = accountPassword;
    this.submitButton = submitButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialNetworkEnterPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialNetworkEnterPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_social_network_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialNetworkEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = (AuthActionBar) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.accountPassword;
      View accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }
      // The nested bind casts the found view to PasswordTextInput, so a different type there
      // throws ClassCastException instead of the missing-view error.
      LayoutAccountPasswordBinding binding_accountPassword = LayoutAccountPasswordBinding.bind(accountPassword);

      id = R.id.passwordSubmitButton;
      PrimaryMediumLoadingButton submitButton =
          (PrimaryMediumLoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.passwordTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException here rather than reaching the missing-id path.
      return new FragmentSocialNetworkEnterPasswordBinding((NestedScrollView) rootView, actionBar,
          layout, binding_accountPassword, submitButton, firstButton, secondButton, titleText);
    }
    // Only a break reaches this point, so id still holds the lookup that failed; if
    // passwordSubmitButton is absent after the three earlier lookups succeed, the message carries
    // the passwordSubmitButton resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
