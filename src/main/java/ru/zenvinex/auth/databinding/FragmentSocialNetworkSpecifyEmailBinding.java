/*
 * Holds typed references to the views of the specify-email screen so a caller can reach them
 * without repeated lookups. inflate builds R.layout.fragment_social_network_specify_email and
 * hands its root to bind, and bind can also be used on a tree inflated elsewhere. bind resolves
 * seven children by id in order, stopping at the first absent one and throwing a
 * NullPointerException that names it. The included email field is wrapped in a
 * LayoutAccountEmailBinding, which treats that included view as the TextInputView itself.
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

public final class FragmentSocialNetworkSpecifyEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AuthActionBar actionBar;

  @NonNull
  public final LayoutAccountEmailBinding accountEmail;

  @NonNull
  public final PrimaryMediumLoadingButton submitButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  private FragmentSocialNetworkSpecifyEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull AuthActionBar actionBar, @NonNull LayoutAccountEmailBinding accountEmail,
      @NonNull PrimaryMediumLoadingButton submitButton, @NonNull Button firstButton,
      @NonNull ConstraintLayout layout, @NonNull Button secondButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.accountEmail = accountEmail;
    this.submitButton = submitButton;
    this.firstButton = firstButton;
    this.layout = layout;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialNetworkSpecifyEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialNetworkSpecifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching layout params, while attaching
    // is left to the explicit addView below; attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_social_network_specify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialNetworkSpecifyEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = (AuthActionBar) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.accountEmail;
      View accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }
      // The nested bind casts the found view to TextInputView, so an included root of another type
      // throws ClassCastException before any later lookup runs.
      LayoutAccountEmailBinding binding_accountEmail = LayoutAccountEmailBinding.bind(accountEmail);

      id = R.id.emailSubmitButton;
      PrimaryMediumLoadingButton submitButton =
          (PrimaryMediumLoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.emailSecondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.emailTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only once every child has been found; a root of another type throws
      // ClassCastException here.
      return new FragmentSocialNetworkSpecifyEmailBinding((NestedScrollView) rootView, actionBar,
          binding_accountEmail, submitButton, firstButton, layout, secondButton, titleText);
    }
    // Reached only by a break, so id is the first lookup that returned null; for example, if
    // emailLayout is absent while the four lookups before it succeeded, the message carries the
    // emailLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
