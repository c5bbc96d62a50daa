package bonus;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class BonusStrings {
  public static final int amountSuffix = R.string.amountSuffix;
}
