package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class FennoRexLayouts {
  public static final int fragment_price_calendar = R.layout.fragment_price_calendar;
  public static final int pcv_days_of_week = R.layout.pcv_days_of_week;
  public static final int pcv_item_calendar_day = R.layout.pcv_item_calendar_day;
  public static final int pcv_item_calendar_month = R.layout.pcv_item_calendar_month;
}
