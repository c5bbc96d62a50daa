package bookingform;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class CategoryItem {
  public static final int phoneNumberError = R.string.phoneNumberError;
}
