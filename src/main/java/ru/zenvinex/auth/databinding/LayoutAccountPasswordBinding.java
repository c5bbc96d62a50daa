/*
 * Wraps the account password layout, whose root is a PasswordTextInput exposed both through
 * getRoot and as passwordInput. The enter-password screen binding nests it by calling bind on its
 * included view, and inflate offers a standalone path through R.layout.layout_account_password.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenvinex.core.android.views.text_input.PasswordTextInput;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class LayoutAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final PasswordTextInput rootView;

  @NonNull
  public final PasswordTextInput passwordInput;

  private LayoutAccountPasswordBinding(@NonNull PasswordTextInput rootView,
      @NonNull PasswordTextInput passwordInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public PasswordTextInput getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountPasswordBinding bind(@NonNull View rootView) {
    // Guards against a null root with an exception naming the argument, since the cast below would
    // otherwise pass null into non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting instead of searching means the layout must have the PasswordTextInput as its top
    // element.
    PasswordTextInput passwordInput = (PasswordTextInput) rootView;

    return new LayoutAccountPasswordBinding((PasswordTextInput) rootView, passwordInput);
  }
}
