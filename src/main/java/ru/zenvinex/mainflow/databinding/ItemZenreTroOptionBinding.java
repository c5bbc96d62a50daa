/*
 * Binds the item_priority_support_option layout, a ConstraintLayout holding an icon and two text
 * lines. inflate creates the tree and passes it to bind. bind looks up icon, title and subtitle in
 * that order, then either returns a binding with all three set or throws naming the first one
 * missing.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

public final class ItemZenreTroOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemZenreTroOptionBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZenreTroOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZenreTroOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is always the item's own root; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppLayouts.item_priority_support_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZenreTroOptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it holds the ID that came back null.
    int id;
    missingId: {
      id = ViewIds.icon;
      // Searches only below rootView. A view with the right ID that is not an ImageView fails with
      // ClassCastException instead of the missing-view error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ItemZenreTroOptionBinding((ConstraintLayout) rootView, icon, title,
          subtitle);
    }
    // Example: if the layout lacks subtitle, icon and title succeed, the break leaves id at
    // ViewIds.subtitle, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
