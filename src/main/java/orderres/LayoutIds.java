package orderres;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int viewCompleteOrderPaymentDetails = R.layout.view_complete_order_payment_details;
}
