package paymentdetails.resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int groupTitle = R.layout.group_title;
  public static final int priceDetails = R.layout.price_details;
  public static final int spacing = R.layout.spacing;
  public static final int totalPayment = R.layout.total_payment;
}
