package bonus.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class BonusStrings {
  public static final int bonus_how_to_cross_sale = R.string.bonus_how_to_cross_sale;
  public static final int bonus_how_to_first_buy = R.string.bonus_how_to_first_buy;
  public static final int bonus_how_to_install = R.string.bonus_how_to_install;
  public static final int bonus_how_to_profile = R.string.bonus_how_to_profile;
  public static final int bonus_how_to_purchase = R.string.bonus_how_to_purchase;
  public static final int bonus_how_to_referral = R.string.bonus_how_to_referral;
}
