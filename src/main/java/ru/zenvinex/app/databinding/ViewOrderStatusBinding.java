/*
 * Binds nine child views of an order status layout into final fields: one button, flight info, a
 * content container, an actions view, a receipts list, two texts, a constraint barrier and an
 * icon. bind looks them up by id under the given root in a fixed order and throws naming the first
 * id it cannot find. inflate attaches the layout to a parent and binds that parent, so getRoot
 * returns the parent. Some field names differ from their ids: statusContent is exposed as
 * informationCardContainer and orderActions as actionsView.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import app.ids.LayoutRes;
import app.ids.ViewIds;
import ru.zenvinex.core.android.views.CompatTextView;
import ru.zenvinex.mainflow.order.ui.order.ReceiptsListView;
import ru.zenvinex.mainflow.order.ui.order.order_status.OrderActionsView;
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final OrderFlightInfo flightInfo;

  @NonNull
  public final LinearLayout informationCardContainer;

  @NonNull
  public final OrderActionsView actionsView;

  @NonNull
  public final ReceiptsListView receiptsList;

  @NonNull
  public final CompatTextView messageText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The changesSubtext field holds the view with id statusTitle. The view with id statusText is
   * exposed as messageText.
   */
  @NonNull
  public final TextView changesSubtext;

  /**
   * Parameters follow bind's lookup order rather than field declaration order. The constructor
   * call in bind must list views in this same order, since each is matched only by position.
   */
  private ViewOrderStatusBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull TextView statusText, @NonNull OrderFlightInfo flightInfo,
      @NonNull LinearLayout container, @NonNull OrderActionsView actionsView,
      @NonNull ReceiptsListView receiptsList, @NonNull CompatTextView messageText,
      @NonNull Barrier barrier, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.changesSubtext = statusText;
    this.flightInfo = flightInfo;
    this.informationCardContainer = container;
    this.actionsView = actionsView;
    this.receiptsList = receiptsList;
    this.messageText = messageText;
    this.barrier = barrier;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Looked up second. If both statusTitle and statusIcon are missing, the error names
      // statusTitle and statusIcon is never reached.
      id = ViewIds.statusTitle;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.flightInfo;
      OrderFlightInfo flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = ViewIds.statusContent;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.orderActions;
      OrderActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = ViewIds.receiptsList;
      ReceiptsListView receiptsList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsList == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      // Looked up as CompatTextView. If the view with this id is of another class, the cast on
      // assignment throws ClassCastException instead of the missing-view error.
      CompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.statusBarrier;
      // The Barrier is a ConstraintLayout helper, but it is looked up like any other view. If it
      // is absent, bind fails the same way.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ViewOrderStatusBinding(rootView, actionButton, statusText, flightInfo, container,
          actionsView, receiptsList, messageText, barrier, statusIcon);
    }
    // Reached only through a break, so id holds the last id assigned before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.viewOrderStatus, parent);
    return bind(parent);
  }
}
