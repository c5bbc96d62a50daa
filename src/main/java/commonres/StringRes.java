package commonres;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int payWithPrice = R.string.payWithPrice;
}
