/*
 * Maps the colour names that callers use onto the app's R.color ids, one public static final int
 * per colour, each copied when the class is initialised. The class holds no state and no methods,
 * so callers only read the fields.
 */
package app.ids;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class Colors {
  public static final int ACTIVE = R.color.ACTIVE;
  public static final int INACTIVE = R.color.INACTIVE;
  public static final int actualStatus = R.color.actualStatus;
  public static final int bonusBase = R.color.bonusBase;
  public static final int bonusGold = R.color.bonusGold;
  public static final int bonusPlatinum = R.color.bonusPlatinum;
  public static final int cardBackground = R.color.cardBackground;
  /**
   * colorActive and colorInactive point at their own R entries, separate from ACTIVE and INACTIVE,
   * so changing one pair leaves the other as it is.
   */
  public static final int colorActive = R.color.colorActive;
  public static final int colorInactive = R.color.colorInactive;
  public static final int defaultCountText = R.color.defaultCountText;
  public static final int expiringStatus = R.color.expiringStatus;
  public static final int inactiveStatus = R.color.inactiveStatus;
  public static final int primaryBackground = R.color.primaryBackground;
  public static final int primaryText = R.color.primaryText;
  public static final int refreshIndicator = R.color.refreshIndicator;
  public static final int refreshStatus = R.color.refreshStatus;
  public static final int secondaryBackground = R.color.secondaryBackground;
  public static final int secondaryText = R.color.secondaryText;
  public static final int snackbar_error = R.color.snackbar_error;
}
