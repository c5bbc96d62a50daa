package lx0;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OptionStringRes {
  public static final int passenger_number = R.string.passenger_number;
}
