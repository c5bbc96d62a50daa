package res;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class Colors {
  public static final int design_divider = R.color.design_divider;
}
