package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class Strings {
  public static final int date_range = R.string.date_range;
  public static final int dayPriceFormat = R.string.dayPriceFormat;
  public static final int single_dates = R.string.single_dates;
}
