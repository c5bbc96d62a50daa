package app;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int freeSeat = R.string.freeSeat;
  public static final int passengerSeat = R.string.passengerSeat;
}
