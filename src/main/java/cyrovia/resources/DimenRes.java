package cyrovia.resources;

import com.kupi.R;

/**
 * Resource ids (dimen) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  public static final int paddingBottom = R.dimen.baggage_row_padding_bottom;
  public static final int paddingTop = R.dimen.baggage_row_padding_top;
}
