package res;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int online_reg_buy = R.string.online_reg_buy;
  public static final int online_reg_error_action = R.string.online_reg_error_action;
  public static final int online_reg_error_booster_multiple = R.string.online_reg_error_booster_multiple;
  public static final int online_reg_error_booster_single = R.string.online_reg_error_booster_single;
  public static final int online_reg_payment_error = R.string.online_reg_payment_error;
  public static final int online_reg_purchase_error = R.string.online_reg_purchase_error;
}
