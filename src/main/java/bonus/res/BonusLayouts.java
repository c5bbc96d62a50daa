package bonus.res;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class BonusLayouts {
  public static final int bonusFragmentHistory = R.layout.bonus_fragment_history;
  public static final int bonusHistoryItem = R.layout.bonus_history_item;
}
