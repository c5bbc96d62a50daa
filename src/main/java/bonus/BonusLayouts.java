package bonus;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class BonusLayouts {
  public static final int bonusViewHowto = R.layout.bonus_view_howto;
}
