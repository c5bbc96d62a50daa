/*
 * Binds the item_priority_support_tariff layout, whose root is a MaterialCardView, to typed fields
 * for the card and two texts. bind takes the card straight from the root and then looks up the two
 * TextViews. As a result, root and card end up as the same object.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

public final class ItemZenreTroTariffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  private ItemZenreTroTariffBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView card, @NonNull TextView title, @NonNull TextView price) {
    this.root = root;
    this.card = card;
    this.title = title;
    this.price = price;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemZenreTroTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZenreTroTariffBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.item_priority_support_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZenreTroTariffBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails at once with
    // ClassCastException, before the missing-view checks.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      // The title field is filled from the view with ID heading, and price below from subheading;
      // renaming those IDs in the layout means changing these lookups too.
      id = ViewIds.heading;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subheading;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemZenreTroTariffBinding((MaterialCardView) rootView, card, title, price);
    }
    // Only heading or subheading can be named here, since the card comes from the root and is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
