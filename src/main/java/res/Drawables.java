package res;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class Drawables {
  public static final int paymentTypesDivider = R.drawable.payment_types_divider;
  public static final int separator = R.drawable.separator;
  public static final int separatorAlt = R.drawable.separator_alt;
}
