package app.railway.genderpicker;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class PluralsRes {
  public static final int lowerSeats = R.plurals.lowerSeats;
  public static final int upperSeats = R.plurals.upperSeats;
}
