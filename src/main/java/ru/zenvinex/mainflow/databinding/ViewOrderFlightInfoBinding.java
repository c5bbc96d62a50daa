/*
 * Binds a flight summary layout whose views are inflated directly into a container the caller
 * supplies, so that container becomes the binding's root. inflate adds the layout's views to the
 * parent and then passes the parent to bind. bind resolves eight required children by id and stops
 * at the first missing one with a NullPointerException naming its resource.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderFlightInfoBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent container that was passed in,
   * not a view created from the layout. getRoot therefore returns a view the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView footerText;

  private ViewOrderFlightInfoBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull FlexboxLayout tagsLayout,
      @NonNull ImageView statusIcon, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagsLayout = tagsLayout;
    this.statusIcon = statusIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to a non-null parent, so there is no
    // separate attach flag or addView step.
    inflater.inflate(AppLayouts.viewOrderFlightInfo, parent);
    // bind receives parent itself, so lookups search parent and parent is what getRoot later
    // reports.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderFlightInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the error path names the first absent
    // view in field order.
    missingId: {
      id = ViewIds.flightTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.flightFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ViewOrderFlightInfoBinding(rootView, titleText, leftIcon, rightIcon, subtitleText,
          priceText, tagsLayout, statusIcon, footerText);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
