package app.res;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringIds {
  public static final int airport_with_code = R.string.airport_with_code;
  public static final int flight_number = R.string.flight_number;
}
