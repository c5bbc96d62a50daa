/*
 * Copies the app's dimension resource ids from R.dimen into constants of the same names. They are
 * ids, to be turned into sizes through Resources, for example with getDimensionPixelSize.
 */
package app.common.text;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  /**
   * anchor_offset keeps its snake_case resource name, unlike the camelCase fields below it.
   */
  public static final int anchor_offset = R.dimen.anchor_offset;
  public static final int dividerPadding = R.dimen.dividerPadding;
  public static final int iconSize = R.dimen.iconSize;
  public static final int loaderSizeCompact = R.dimen.loaderSizeCompact;
  public static final int loaderSizeRegular = R.dimen.loaderSizeRegular;
  public static final int segmentedCornerRadius = R.dimen.segmentedCornerRadius;
  public static final int selectorSpacing = R.dimen.selectorSpacing;
  public static final int selectorStartPadding = R.dimen.selectorStartPadding;
  public static final int selectorVerticalPadding = R.dimen.selectorVerticalPadding;
  public static final int subHeaderCornerRadius = R.dimen.subHeaderCornerRadius;
}
