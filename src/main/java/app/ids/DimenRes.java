package app.ids;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class DimenRes {
  public static final int cardElevation = R.dimen.cardElevation;
  public static final int cardRadius = R.dimen.cardRadius;
  public static final int cardSpacing = R.dimen.cardSpacing;
  public static final int contentPadding = R.dimen.contentPadding;
  public static final int passenger_vertical_padding = R.dimen.passenger_vertical_padding;
  public static final int statusIconPadding = R.dimen.statusIconPadding;
}
