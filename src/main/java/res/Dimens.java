package res;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class Dimens {
  public static final int default_edge = R.dimen.default_edge;
  public static final int spacing16 = R.dimen.spacing16;
  public static final int spacing24 = R.dimen.spacing24;
  public static final int spacing8 = R.dimen.spacing8;
}
