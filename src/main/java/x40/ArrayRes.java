package x40;

import com.kupi.R;

/**
 * Resource ids (array) under the names the callers use; the values come from the app's R.
 */
public final class ArrayRes {
  public static final int onlineRegistrationPaxOptions = R.array.onlineRegistrationPaxOptions;
  public static final int onlineRegistrationSegmentOptions = R.array.onlineRegistrationSegmentOptions;
}
