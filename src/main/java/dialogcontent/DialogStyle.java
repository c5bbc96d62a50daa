package dialogcontent;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DialogStyle {
  public static final int imageRes = R.drawable.image_res;
}
