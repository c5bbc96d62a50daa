package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class R_Drawables {
  public static final int extra_info_sheet_image = R.drawable.extra_info_sheet_image;
  public static final int retry_sheet_image = R.drawable.retry_sheet_image;
}
