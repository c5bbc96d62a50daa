package commonres;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  public static final int googlePayIcon = R.drawable.google_pay_icon;
}
