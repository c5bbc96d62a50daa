package vv;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class TextColor {
  public static final int ADVANCED = R.string.ADVANCED;
  public static final int ATTENTION = R.string.ATTENTION;
  public static final int DIRECT = R.string.DIRECT;
  public static final int HIGH = R.string.HIGH;
  public static final int MID = R.string.MID;
  public static final int RANGE = R.string.RANGE;
  public static final int RANGE_END = R.string.RANGE_END;
  public static final int SIMPLE = R.string.SIMPLE;
  public static final int TRAIN_DIRECT = R.string.TRAIN_DIRECT;
}
