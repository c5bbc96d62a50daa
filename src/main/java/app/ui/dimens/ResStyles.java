package app.ui.dimens;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class ResStyles {
  public static final int bspViewBottomSheet = R.layout.bsp_view_bottom_sheet;
  public static final int date_picker_dialog = R.layout.date_picker_dialog;
  public static final int viewDateInput = R.layout.view_date_input;
}
