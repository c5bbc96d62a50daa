package app.railway.genderpicker;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  public static final int padding = R.dimen.padding;
  public static final int passenger_card_horizontal_padding = R.dimen.passenger_card_horizontal_padding;
  public static final int passengersDivider = R.dimen.passengersDivider;
}
