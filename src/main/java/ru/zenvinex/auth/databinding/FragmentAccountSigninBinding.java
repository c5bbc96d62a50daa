/*
 * Binds the fragment_account_signin layout to typed fields: action bar, two barriers, a text view,
 * a frame layout, nested email and password blocks, a loading button, two plain buttons, a
 * constraint layout and a recycler view. inflate builds the tree and passes its root to bind. bind
 * walks twelve lookups in a fixed order, wraps both nested blocks in their own bindings, and
 * throws a NullPointerException naming the first missing id. getRoot returns the NestedScrollView
 * root.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenvinex.auth.view.AuthActionBar;
import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountSigninBinding binding class.
 */
public final class FragmentAccountSigninBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind to NestedScrollView; another root type throws
   * ClassCastException.
   */
  private final @NonNull NestedScrollView root;

  public final @NonNull AuthActionBar actionBar;

  /**
   * Barrier is a ConstraintLayout helper view, so it is looked up and held like any other child.
   */
  public final @NonNull Barrier barrier;

  public final @NonNull TextView textView;

  public final @NonNull FrameLayout layout;

  public final @NonNull LayoutAccountEmailBinding emailLayout;

  public final @NonNull LayoutAccountPasswordBinding passwordLayout;

  /**
   * Found under id signinButton. button is found under restoreButton and secondaryButton under
   * signupButton.
   */
  public final @NonNull PrimaryMediumLoadingButton loadingButton;

  public final @NonNull Button button;

  public final @NonNull ConstraintLayout constraintLayout;

  public final @NonNull Button secondaryButton;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull Barrier secondBarrier;

  private FragmentAccountSigninBinding(@NonNull NestedScrollView root,
      @NonNull AuthActionBar actionBar, @NonNull Barrier barrier, @NonNull TextView textView,
      @NonNull FrameLayout layout, @NonNull LayoutAccountEmailBinding emailLayout,
      @NonNull LayoutAccountPasswordBinding passwordLayout,
      @NonNull PrimaryMediumLoadingButton loadingButton, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button secondaryButton,
      @NonNull RecyclerView recyclerView, @NonNull Barrier secondBarrier) {
    this.root = root;
    this.actionBar = actionBar;
    this.barrier = barrier;
    this.textView = textView;
    this.layout = layout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.loadingButton = loadingButton;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.secondBarrier = secondBarrier;
  }

  @Override
  public @NonNull NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountSigninBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind, while parent still
    // supplies layout params. addView attaches it when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_account_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountSigninBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      AuthActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      View emailLayout;
      id = R.id.emailLayout;
      emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      // Both nested blocks are bound as soon as their views are found, before the buttons. A
      // missing child inside the email block therefore throws from LayoutAccountEmailBinding
      // before passwordLayout is even looked up.
      LayoutAccountEmailBinding binding_emailLayout = LayoutAccountEmailBinding.bind(emailLayout);

      View passwordLayout;
      id = R.id.passwordLayout;
      passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      LayoutAccountPasswordBinding binding_passwordLayout = LayoutAccountPasswordBinding.bind(passwordLayout);

      id = R.id.signinButton;
      PrimaryMediumLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If only recyclerView and secondBarrier are absent, the break happens here and the message
      // names recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. button and secondaryButton are
      // both Button, so swapping those two would still compile but bind the wrong views.
      return new FragmentAccountSigninBinding((NestedScrollView) rootView, actionBar, barrier,
          textView, layout, binding_emailLayout, binding_passwordLayout, loadingButton, button,
          constraintLayout, secondaryButton, recyclerView, secondBarrier);
    }
    // Reached only through a break, so id is the one whose lookup came back null. getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
