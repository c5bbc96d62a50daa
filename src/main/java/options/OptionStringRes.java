package options;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OptionStringRes {
  public static final int bagQuantity = R.string.bagQuantity;
  public static final int noBaggage = R.string.noBaggage;
}
