package app.mainflow;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class AppColors {
  public static final int CARD_BACKGROUND = R.color.CARD_BACKGROUND;
  public static final int cardBackground = R.color.cardBackground;
  public static final int card_background = R.color.card_background;
  public static final int coverage_block_background = R.color.coverage_block_background;
  public static final int sheetBackground = R.color.sheetBackground;
  public static final int textPrimary = R.color.textPrimary;
  public static final int textSecondary = R.color.textSecondary;
  public static final int textWarning = R.color.textWarning;
  public static final int toolbar_tint = R.color.toolbar_tint;
}
