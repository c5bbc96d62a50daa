package genderpicker;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class IconRes {
  public static final int bedding = R.drawable.bedding;
  public static final int electronicRegistration = R.drawable.electronic_registration;
}
