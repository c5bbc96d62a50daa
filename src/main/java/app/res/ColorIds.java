package app.res;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class ColorIds {
  public static final int text_secondary = R.color.text_secondary;
}
