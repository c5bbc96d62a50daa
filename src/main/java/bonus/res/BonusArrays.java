package bonus.res;

import com.kupi.R;

/**
 * Resource ids (array) under the names the callers use; the values come from the app's R.
 */
public final class BonusArrays {
  public static final int actionCodes = R.array.actionCodes;
  public static final int actionTitles = R.array.actionTitles;
}
