package cyrovia;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaResourceLayouts {
  public static final int totalPriceView = R.layout.cyrovia_total_price_view;
  public static final int viewPassenger = R.layout.cyrovia_view_passenger;
}
