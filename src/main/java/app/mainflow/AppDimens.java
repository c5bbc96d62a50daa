/*
 * Java constants that hand the callers' names over to R.dimen ids of the app module.
 */
package app.mainflow;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class AppDimens {
  /**
   * Upper, camel and snake names here point at distinct R entries, e.g. CORNER_RADIUS,
   * cornerRadius and card_corner_radius, so editing one dimension leaves the others unchanged.
   */
  public static final int CORNER_RADIUS = R.dimen.CORNER_RADIUS;
  public static final int ELEVATION = R.dimen.ELEVATION;
  public static final int cardElevation = R.dimen.cardElevation;
  public static final int card_corner_radius = R.dimen.card_corner_radius;
  public static final int card_elevation = R.dimen.card_elevation;
  public static final int contentBottomPadding = R.dimen.contentBottomPadding;
  public static final int cornerRadius = R.dimen.cornerRadius;
  public static final int drawablePadding = R.dimen.drawablePadding;
  public static final int price_padding_bottom = R.dimen.price_padding_bottom;
  public static final int titleTopPadding = R.dimen.titleTopPadding;
  public static final int title_padding_top = R.dimen.title_padding_top;
}
