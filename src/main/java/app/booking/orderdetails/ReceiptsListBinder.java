/*
 * Injects a receipts listener into a ReceiptsListView by assigning its receiptViewModelFactory
 * field directly.
 */
package app.booking.orderdetails;

import refund.presenter.ListenerContract;
import ru.zenvinex.mainflow.order.ui.order.ReceiptsListView;

public final class ReceiptsListBinder {
  public static void bindListener(ReceiptsListView instance, ListenerContract.ReceiptsListener listener) {
    instance.receiptViewModelFactory = listener;
  }
}
