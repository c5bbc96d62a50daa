package cyrovia.resources;

import com.kupi.R;

/**
 * Resource ids (color) under the names the callers use; the values come from the app's R.
 */
public final class ColorRes {
  public static final int accent = R.color.color_accent;
  public static final int error = R.color.error;
  public static final int progress = R.color.booking_status_warning;
}
