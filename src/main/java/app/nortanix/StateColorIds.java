package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class StateColorIds {
  public static final int available = R.color.available;
  public static final int lowPriceText = R.color.lowPriceText;
  public static final int primaryText = R.color.primaryText;
  public static final int secondaryText = R.color.secondaryText;
  public static final int selectionAvailableText = R.color.selectionAvailableText;
  public static final int unselectableText = R.color.unselectableText;
  public static final int unselectedRange = R.color.unselectedRange;
}
