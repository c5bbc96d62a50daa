package app.resources;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class BonusColors {
  public static final int activeText = R.color.activeText;
  public static final int inactiveText = R.color.inactiveText;
}
