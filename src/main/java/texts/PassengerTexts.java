package texts;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class PassengerTexts {
  public static final int NO_PASSPORT = R.string.NO_PASSPORT;
}
