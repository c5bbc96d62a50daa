package bookingform;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class CancelSeatsState {
  public static final int blockBookingPersonalInfo = R.layout.block_booking_personal_info;
}
