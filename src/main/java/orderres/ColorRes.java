package orderres;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorRes {
  public static final int cardBackground = R.color.cardBackground;
}
