package app.ids;

import com.kupi.R;

/**
 * Resource ids (style) under the names the callers use; the values come from the app's R.
 */
public final class StyleRes {
  public static final int searchHistoryItemStyle = R.style.SearchHistoryItem;

  private StyleRes() {
  }
}
