package res;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorIds {
  public static final int errorBackground = R.color.errorBackground;
}
