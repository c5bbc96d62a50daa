package ry;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int bonusTab = R.string.bonusTab;
  public static final int conversationsTab = R.string.conversationsTab;
  public static final int hotelsTab = R.string.hotelsTab;
  public static final int offersTab = R.string.offersTab;
  public static final int tripsTab = R.string.tripsTab;
}
