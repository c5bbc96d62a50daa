/*
 * Binds the secure-info bottom-sheet layout, whose LinearLayout root is the only view the binding
 * exposes. inflate inflates detached, adds the root to parent when asked, then passes it to bind.
 */
package ru.zenvinex.credit_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.layouts.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class LayoutSecureInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LayoutSecureInfoBottomSheetBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSecureInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecureInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutSecureInfoBottomSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecureInfoBottomSheetBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A root that is not a
    // LinearLayout fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSecureInfoBottomSheetBinding((LinearLayout) rootView);
  }
}
