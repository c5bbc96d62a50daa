/*
 * Binds an icon and three text views of a seat selection summary layout into final fields. bind
 * finds them under the given root in the order icon, first, second, third text, stopping at the
 * first absent one and throwing with its resource name. inflate attaches the layout to a parent
 * and binds that parent.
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

public final class ViewOrderSeatSelectionSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ViewOrderSeatSelectionSummaryBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderSeatSelectionSummaryBinding bind(@NonNull View rootView) {
    // Example: if only the second and third texts are missing, the break after the second-text
    // lookup leaves id at seatSummarySecondText. The message names that id, and the third text is
    // never checked.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.seatSummaryIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.seatSummaryFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.seatSummarySecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.seatSummaryThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ViewOrderSeatSelectionSummaryBinding(rootView, icon, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderSeatSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, so each call adds another copy
    // of the layout to it. The returned binding uses parent as its root.
    inflater.inflate(LayoutRes.viewOrderSeatSelectionSummary, parent);
    return bind(parent);
  }
}
