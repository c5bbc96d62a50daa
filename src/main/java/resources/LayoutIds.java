package resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int infoPrice = R.layout.item_payment_details_info_price;
  public static final int pelmeTix = R.layout.item_payment_details_pelme_tix;
}
