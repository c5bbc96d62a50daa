package app.bonus.res;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class BonusLayouts {
  public static final int bonus_fragment_main = R.layout.bonus_fragment_main;
}
