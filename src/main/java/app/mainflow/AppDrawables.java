/*
 * Java constants mapping the callers' drawable names onto R.drawable ids, most of them camel case
 * onto the snake-case file name, e.g. addIcon to add_icon.
 */
package app.mainflow;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class AppDrawables {
  public static final int addIcon = R.drawable.add_icon;
  public static final int arriveInTimeIcon = R.drawable.arrive_in_time_icon;
  /**
   * These keep the resource's own name; each field here points at a different drawable, so no two
   * names share an image.
   */
  public static final int divider = R.drawable.divider;
  public static final int ic_cancelled_coverage = R.drawable.ic_cancelled_coverage;
  public static final int ic_delay_coverage = R.drawable.ic_delay_coverage;
  public static final int ic_svg_outline_bin_16 = R.drawable.ic_svg_outline_bin_16;
  /**
   * iconCancelled and ic_cancelled_coverage are separate drawables.
   */
  public static final int iconCancelled = R.drawable.icon_cancelled;
  public static final int iconError = R.drawable.icon_error;
  public static final int iconRefresh = R.drawable.icon_refresh;
  public static final int iconRetry = R.drawable.icon_retry;
  public static final int infoIcon = R.drawable.info_icon;
  public static final int inputIcon = R.drawable.input_icon;
  public static final int saveOnChangeIcon = R.drawable.save_on_change_icon;
  public static final int selectedMark = R.drawable.selected_mark;
  public static final int stayInPlusIcon = R.drawable.stay_in_plus_icon;
  public static final int toolbar_icon = R.drawable.toolbar_icon;
}
