package app.nortanix;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class SelectionColorIds {
  public static final int selectedEnd = R.color.selectedEnd;
  public static final int selectedRange = R.color.selectedRange;
  public static final int selectedSingle = R.color.selectedSingle;
  public static final int selectedStart = R.color.selectedStart;
  public static final int unselectedEnd = R.color.unselectedEnd;
  public static final int unselectedSingle = R.color.unselectedSingle;
  public static final int unselectedStart = R.color.unselectedStart;
}
