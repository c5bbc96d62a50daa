package app.ids;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class Drawables {
  public static final int defaultStatusIcon = R.drawable.default_status_icon;
  public static final int expiringStatusIcon = R.drawable.expiring_status_icon;
  public static final int inactiveStatusIcon = R.drawable.inactive_status_icon;
  public static final int receiptsStatusIcon = R.drawable.receipts_status_icon;
  public static final int signInBonus = R.drawable.sign_in_bonus;
  public static final int signInSecond = R.drawable.sign_in_second;
  public static final int signInThird = R.drawable.sign_in_third;
  public static final int statusIcon = R.drawable.status_icon;
}
