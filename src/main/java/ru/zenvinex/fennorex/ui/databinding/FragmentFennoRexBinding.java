/*
 * Wraps a layout whose root must be a ComposeView and holds no child references, only that root.
 * The two inflate overloads and bind all end in the same private constructor.
 */
package ru.zenvinex.fennorex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import app.nortanix.FennoRexLayouts;

import androidx.viewbinding.ViewBinding;

public final class FragmentFennoRexBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentFennoRexBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFennoRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFennoRexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so its layout params apply but the view is not
    // added. Adding happens below only on request, and then the parent must be non-null.
    View root = inflater.inflate(FennoRexLayouts.fragment_price_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFennoRexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFennoRexBinding((ComposeView) rootView);
  }
}
