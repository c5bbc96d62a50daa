package resources;

import com.kupi.R;

/**
 * Resource ids (attribute) under the names the callers use; the values come from the app's R.
 */
public final class ThemeColors {
  public static final int textColorActive = R.attr.textColorActive;
  public static final int textColorSecondary = R.attr.textColorSecondary;
}
