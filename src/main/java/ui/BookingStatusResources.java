package ui;

import com.kupi.R;

/**
 * Resource ids (array) under the names the callers use; the values come from the app's R.
 */
public final class BookingStatusResources {
  public static final int STATUS_TEXTS = R.array.STATUS_TEXTS;
}
