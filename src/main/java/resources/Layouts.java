package resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class Layouts {
  public static final int cyrovia_flight_information_layout = R.layout.cyrovia_flight_information_layout;
  public static final int cyrovia_fragment_seat_picker = R.layout.cyrovia_fragment_calre_nia;
}
