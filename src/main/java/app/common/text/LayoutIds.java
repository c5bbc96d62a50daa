package app.common.text;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int SINGLE_SELECTION_ITEM = R.layout.single_selection_item_layout;
  public static final int coreViewCalendar = R.layout.core_view_calendar;
  public static final int primaryLargeLoadingButton = R.layout.primary_large_loading_button;
  public static final int primaryMediumLoadingButton = R.layout.primary_medium_loading_button;
  public static final int secondaryLoadingButton = R.layout.secondary_loading_button;
}
