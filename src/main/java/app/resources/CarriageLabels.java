package app.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class CarriageLabels {
  public static final int BAGGAGE = R.string.BAGGAGE;
  public static final int COMPARTMENT = R.string.COMPARTMENT;
  public static final int DAY = R.string.DAY;
  public static final int LUXURY = R.string.LUXURY;
  public static final int PRICE = R.string.PRICE;
  public static final int RESERVED_SEAT = R.string.RESERVED_SEAT;
  public static final int SEDENTARY = R.string.SEDENTARY;
  public static final int SHARED = R.string.SHARED;
  public static final int SOFT = R.string.SOFT;
}
