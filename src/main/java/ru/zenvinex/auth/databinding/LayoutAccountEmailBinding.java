/*
 * Wraps the account email layout, whose root is a single TextInputView exposed both through
 * getRoot and as emailInput. It can be built on its own through inflate, or nested by the
 * specify-email screen binding, which calls bind on its included view.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.zenvinex.core.android.views.TextInputView;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class LayoutAccountEmailBinding implements ViewBinding {
  @NonNull
  private final TextInputView rootView;

  @NonNull
  public final TextInputView emailInput;

  private LayoutAccountEmailBinding(@NonNull TextInputView rootView,
      @NonNull TextInputView emailInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public TextInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountEmailBinding bind(@NonNull View rootView) {
    // A null root is refused here because casting null would otherwise store null in both non-null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the input, so a root of any other type fails here with
    // ClassCastException.
    TextInputView emailInput = (TextInputView) rootView;

    return new LayoutAccountEmailBinding((TextInputView) rootView, emailInput);
  }
}
