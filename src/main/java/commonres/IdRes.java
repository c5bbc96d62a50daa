package commonres;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class IdRes {
  public static final int googlePayButtonBackground = R.color.googlePayButtonBackground;
  public static final int payButtonBackground = R.color.payButtonBackground;
}
