/*
 * Binds an icon and three texts (title, description and price) of the viewZenreTro layout into
 * final fields. bind looks them up under the given root in that order and throws naming the first
 * missing id. inflate attaches the layout to a parent and binds that parent as root.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewZenreTroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order (icon, title, description, price), while the fields are
   * declared in another order. Only position decides which TextView lands in which field.
   */
  private ViewZenreTroBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZenreTroBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.zenreTroIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.zenreTroTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.zenreTroDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.zenreTroPrice;
      // Price is checked last. If it is the only view missing, the three views already found are
      // discarded and no binding is created.
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ViewZenreTroBinding(rootView, icon, titleText, descriptionText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewZenreTroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the returned binding wraps parent, and getRoot returns parent
    // rather than a view of its own.
    inflater.inflate(LayoutRes.viewZenreTro, parent);
    return bind(parent);
  }
}
