/*
 * Copies ten drawable ids and one colour id from the app's R into constants. Each field holds a
 * resource id for a drawable or colour lookup.
 */
package app.common.text;

import com.kupi.R;

/**
 * Resource ids (colour, drawable) under the names the callers use; the values come from the app's R.
 */
public final class DividerDefaults {
  /**
   * Apart from DEFAULT_DRAWABLE, field names are camelCase while the drawable resources are
   * snake_case; for example, flagPlaceholder reads R.drawable.flag_placeholder.
   */
  public static final int DEFAULT_DRAWABLE = R.drawable.default_drawable;
  public static final int charterIcon = R.drawable.charter_icon;
  /**
   * This is the one colour id here, so it goes where a colour resource is expected, not to a
   * drawable lookup.
   */
  public static final int colorRes = R.color.colorRes;
  public static final int flagPlaceholder = R.drawable.flag_placeholder;
  public static final int pagerIndicatorBackground = R.drawable.pager_indicator_background;
  public static final int segmentedCheckedBackground = R.drawable.segmented_checked_background;
  public static final int segmentedUncheckedBackground = R.drawable.segmented_unchecked_background;
  public static final int selectorBackground = R.drawable.selector_background;
  public static final int selectorIcon = R.drawable.selector_icon;
  public static final int specialFareIcon = R.drawable.special_fare_icon;
  public static final int tagDefaultIcon = R.drawable.tag_default_icon;
}
