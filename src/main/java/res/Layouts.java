package res;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class Layouts {
  public static final int viewFlightInfo = R.layout.view_flight_info;
}
