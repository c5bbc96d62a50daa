/*
 * Binds the fragment_account_password_update layout to typed fields for a loading button and two
 * password inputs. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing id. getRoot returns
 * the root ScrollView.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ru.zenvinex.core.android.views.loading_button.PrimaryMediumLoadingButton;
import ru.zenvinex.core.android.views.text_input.PasswordTextInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * FragmentAccountPasswordUpdateBinding binding class.
 */
public final class FragmentAccountPasswordUpdateBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind to ScrollView; a layout with another root type fails
   * there with ClassCastException.
   */
  private final @NonNull ScrollView root;

  public final @NonNull PrimaryMediumLoadingButton loadingButton;

  public final @NonNull PasswordTextInput passwordInput;

  public final @NonNull PasswordTextInput confirmPasswordInput;

  private FragmentAccountPasswordUpdateBinding(@NonNull ScrollView root,
      @NonNull PrimaryMediumLoadingButton loadingButton, @NonNull PasswordTextInput passwordInput,
      @NonNull PasswordTextInput confirmPasswordInput) {
    this.root = root;
    this.loadingButton = loadingButton;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  @Override
  public @NonNull ScrollView getRoot() {
    return root;
  }

  public static @NonNull FragmentAccountPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root for bind, not the parent.
    // Attaching is done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_account_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAccountPasswordUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAccountPasswordUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingButton;
      // The assignment casts the found view to the declared type. A view with this id but of
      // another class throws ClassCastException here rather than leading to the null branch.
      PrimaryMediumLoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      PasswordTextInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      PasswordTextInput confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      return new FragmentAccountPasswordUpdateBinding((ScrollView) rootView, loadingButton,
          passwordInput, confirmPasswordInput);
    }
    // Reached only through a break, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
