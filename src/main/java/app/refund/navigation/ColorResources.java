package app.refund.navigation;

import com.kupi.R;

/**
 * Resource ids (colour, drawable) under the names the callers use; the values come from the app's R.
 */
public final class ColorResources {
  public static final int actionNegativeIcon = R.drawable.action_negative_icon;
  public static final int actionPositiveIcon = R.drawable.action_positive_icon;
  public static final int defaultIcon = R.drawable.default_icon;
  public static final int icon_color = R.color.icon_color;
  public static final int infoIcon = R.drawable.info_icon;
  public static final int recordCard = R.color.recordCard;
  public static final int refundIcon = R.drawable.refund_icon;
}
