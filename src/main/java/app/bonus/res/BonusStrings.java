package app.bonus.res;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class BonusStrings {
  public static final int bonus_expired_warning = R.string.bonus_expired_warning;
  public static final int bonus_need_more_warning = R.string.bonus_need_more_warning;
  public static final int bonus_required_amount = R.string.bonus_required_amount;
  public static final int bonus_share_with_friend = R.string.bonus_share_with_friend;
  public static final int bonus_spent_amount = R.string.bonus_spent_amount;
}
