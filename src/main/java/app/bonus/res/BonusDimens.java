package app.bonus.res;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class BonusDimens {
  public static final int bonus_card_width = R.dimen.bonus_card_width;
}
