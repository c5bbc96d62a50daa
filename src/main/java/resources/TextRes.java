package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class TextRes {
  public static final int DISCOUNT = R.string.DISCOUNT;
  public static final int NOT_SELECTED = R.string.NOT_SELECTED;
  public static final int PARTIALLY_SELECTED = R.string.PARTIALLY_SELECTED;
  public static final int RESERVED = R.string.RESERVED;
  public static final int TRANSPORT_UNAVAILABLE = R.string.TRANSPORT_UNAVAILABLE;
  public static final int UNAVAILABLE = R.string.UNAVAILABLE;
}
