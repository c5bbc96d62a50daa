/*
 * Wraps the social-network list item layout, whose root is the ImageView itself, so getRoot and
 * imageView return the same object. inflate builds R.layout.item_social_network and passes it to
 * bind, which casts the root rather than searching for children.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemSocialNetworkBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly despite the annotation, with a message naming the argument,
    // since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, so a root that is not an ImageView throws ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new ItemSocialNetworkBinding((ImageView) rootView, imageView);
  }
}
