package ancillaryresources;

import com.kupi.R;

/**
 * Resource ids (dimension) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaDimens {
  public static final int selectable_view_elevation = R.dimen.selectable_view_elevation;
  public static final int selectable_view_height = R.dimen.selectable_view_height;
  public static final int selectable_view_side_margin = R.dimen.selectable_view_side_margin;
  public static final int selectable_view_top_margin = R.dimen.selectable_view_top_margin;
}
