package res;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorRes {
  public static final int action_buy = R.color.action_buy;
  public static final int action_error = R.color.action_error;
  public static final int additional_info_error = R.color.additional_info_error;
}
