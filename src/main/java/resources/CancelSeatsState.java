package resources;

import com.kupi.R;

/**
 * Resource ids (attribute) under the names the callers use; the values come from the app's R.
 */
public final class CancelSeatsState {
  public static final int pagerIndicatorSize = R.attr.pagerIndicatorSize;
  public static final int stateError = R.attr.stateError;
}
