package app.bonus.res;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class BonusColors {
  public static final int bonus_card_text = R.color.bonus_card_text;
  public static final int bonus_user_card_text = R.color.bonus_user_card_text;
}
