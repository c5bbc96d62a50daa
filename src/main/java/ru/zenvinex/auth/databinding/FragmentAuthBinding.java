/*
 * Binds the fragment_auth layout, whose only exposed view is its FrameLayout root, also published
 * as content. inflate builds the tree and hands the root to bind, which does no child lookups.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import resources.R;

/**
 * FragmentAuthBinding binding class.
 */
public final class FragmentAuthBinding implements ViewBinding {
  private final @NonNull FrameLayout root;

  /**
   * The same object as root; bind stores the root view under both names.
   */
  public final @NonNull FrameLayout content;

  private FragmentAuthBinding(@NonNull FrameLayout root, @NonNull FrameLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentAuthBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the check; one that is not a FrameLayout fails this cast with
    // ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new FragmentAuthBinding((FrameLayout) rootView, content);
  }
}
