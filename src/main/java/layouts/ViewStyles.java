package layouts;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class ViewStyles {
  public static final int itemViewConfig = R.layout.item_view_config;
  public static final int itemViewEditParam = R.layout.item_view_edit_param;
  public static final int itemViewParam = R.layout.item_view_param;
}
