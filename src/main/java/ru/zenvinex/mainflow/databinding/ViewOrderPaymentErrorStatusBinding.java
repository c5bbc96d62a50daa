/*
 * Binds a payment-error status layout that is inflated into a caller's container: a retry button,
 * title and message texts, and an OrderFlightInfo view. inflate needs a non-null parent, adds the
 * layout's views to it and binds the parent as root. bind fails with a NullPointerException naming
 * the first of its four ids it cannot find.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderPaymentErrorStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleText;

  /**
   * A custom view found by id like the others; bind only checks that it exists and sets nothing on
   * it.
   */
  @NonNull
  public final OrderFlightInfo orderInfo;

  @NonNull
  public final TextView messageText;

  private ViewOrderPaymentErrorStatusBinding(@NonNull View rootView, @NonNull Button retryButton,
      @NonNull TextView titleText, @NonNull OrderFlightInfo orderInfo,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.orderInfo = orderInfo;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPaymentErrorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the annotation alone does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppLayouts.viewOrderPaymentErrorStatus, parent);
    // The parent, now holding the layout's views, is both the search root and the root that
    // getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPaymentErrorStatusBinding bind(@NonNull View rootView) {
    int id;
    // The retry button is checked first. If several views are absent, the message names the
    // earliest in this order.
    missingId: {
      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.errorTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.orderInfo;
      OrderFlightInfo orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewOrderPaymentErrorStatusBinding(rootView, retryButton, titleText, orderInfo,
          messageText);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
