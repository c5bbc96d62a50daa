package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OptionItem {
  public static final int dayWord = R.string.dayWord;
  public static final int rangeFormat = R.string.rangeFormat;
  public static final int tripWord = R.string.tripWord;
}
