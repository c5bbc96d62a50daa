package app.ids;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class PluralsRes {
  public static final int refund_price_summary = R.plurals.refund_price_summary;
  public static final int seat_selection_summary = R.plurals.seat_selection_summary;
}
