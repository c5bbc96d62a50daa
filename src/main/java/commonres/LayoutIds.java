package commonres;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int viewPaymentDetailsPriceInfo = R.layout.view_payment_details_price_info;
}
