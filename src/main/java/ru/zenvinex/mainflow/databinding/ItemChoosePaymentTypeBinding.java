/*
 * Binds item_choose_payment_type, a layout that is inflated straight into a caller's parent, so
 * the binding's root is that parent and not a view of its own. inflate attaches the layout's views
 * to parent and then binds parent. bind looks up the chooser, title and description by id,
 * throwing on the first that is absent.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.mainflow.step_payment.payment_selection.view.OrderPaymentTypeChooserView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChoosePaymentTypeBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind received, which is the parent when the
   * binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final OrderPaymentTypeChooserView paymentTypeChooser;

  @NonNull
  public final TextView titleView;

  private ItemChoosePaymentTypeBinding(@NonNull View rootView,
      @NonNull OrderPaymentTypeChooserView paymentTypeChooser, @NonNull TextView titleView,
      @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.paymentTypeChooser = paymentTypeChooser;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before anything is inflated, so a null
    // parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. bind
    // then searches parent for the three ids.
    inflater.inflate(AppLayouts.item_choose_payment_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemChoosePaymentTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    missingId: {
      id = ViewIds.paymentTypeChooser;
      OrderPaymentTypeChooserView paymentTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeChooser == null) {
        break missingId;
      }

      // The titleView and descriptionView fields are found under the paymentTypeTitleView and
      // paymentTypeDescriptionView ids.
      id = ViewIds.paymentTypeTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.paymentTypeDescriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // No cast is needed; rootView is stored as given.
      return new ItemChoosePaymentTypeBinding(rootView, paymentTypeChooser, titleView,
          descriptionView);
    }
    // Reached only on a break; id then holds whichever of the three ids was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
