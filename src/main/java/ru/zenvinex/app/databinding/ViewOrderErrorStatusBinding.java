/*
 * Binds four child views of an order error status layout (an action button, a flight info view, a
 * receipts list and a status text) into final fields, so callers get them without their own
 * lookups. bind finds each view by id under the given root and throws on the first one it cannot
 * find. inflate adds the layout to a parent and then runs bind on that parent.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.LayoutRes;
import app.ids.ViewIds;
import ru.zenvinex.mainflow.order.ui.order.ReceiptsListView;
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderErrorStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final OrderFlightInfo flightInfo;

  @NonNull
  public final ReceiptsListView receiptsList;

  @NonNull
  public final TextView statusText;

  private ViewOrderErrorStatusBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull OrderFlightInfo flightInfo, @NonNull ReceiptsListView receiptsList,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = button;
    this.flightInfo = flightInfo;
    this.receiptsList = receiptsList;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderErrorStatusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.actionButton;
      // The lookup's result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.flightInfo;
      OrderFlightInfo flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = ViewIds.receiptsList;
      ReceiptsListView receiptsList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsList == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ViewOrderErrorStatusBinding(rootView, button, flightInfo, receiptsList, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderErrorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, and bind then searches parent. The
    // binding's getRoot is therefore parent itself, not a separately inflated view.
    inflater.inflate(LayoutRes.viewOrderErrorStatus, parent);
    return bind(parent);
  }
}
