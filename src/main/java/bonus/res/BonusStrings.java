package bonus.res;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class BonusStrings {
  public static final int points = R.string.points;
  public static final int stateWaiting = R.string.stateWaiting;
}
