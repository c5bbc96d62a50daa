package suggest;

import com.kupi.R;

/**
 * Resource ids (integer) under the names the callers use; the values come from the app's R.
 */
public final class SuggestRes {
  public static final int airlineCount = R.integer.airlineCount;
}
