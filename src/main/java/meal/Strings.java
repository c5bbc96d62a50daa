package meal;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class Strings {
  public static final int mainflow_step2_info_icon_description = R.string.mainflow_step2_info_icon_description;
  public static final int mainflow_step2_meal_title = R.string.mainflow_step2_meal_title;
}
