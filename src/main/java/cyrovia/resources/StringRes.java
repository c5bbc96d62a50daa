package cyrovia.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int error = R.string.error;
  public static final int inProgress = R.string.inProgress;
  public static final int passengerNumber = R.string.passengerNumber;
  public static final int receipt = R.string.receipt;
}
