package ui;

import com.kupi.R;

/**
 * The colours (resource ids) that an order's status is shown in, from
 * BookingStatusUtils.getStatusTone.
 */
public final class BookingStatusTone {
  public static final int NEUTRAL = R.color.booking_status_neutral;
  public static final int INFO = R.color.booking_status_info;
  public static final int SUCCESS = R.color.booking_status_success;
  public static final int WARNING = R.color.booking_status_warning;
}
