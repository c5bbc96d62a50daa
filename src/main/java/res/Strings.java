package res;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class Strings {
  public static final int gdsPaymentTitle = R.string.gdsPaymentTitle;
  public static final int oneWayDateInfo = R.string.oneWayDateInfo;
  public static final int roundTripDatesInfo = R.string.roundTripDatesInfo;
  public static final int toggle_text_view_default_selected = R.string.toggle_text_view_default_selected;
  public static final int toggle_text_view_default_unselected = R.string.toggle_text_view_default_unselected;
}
