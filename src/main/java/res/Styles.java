package res;

import com.kupi.R;

/**
 * Resource ids (style) under the names the callers use; the values come from the app's R.
 */
public final class Styles {
  public static final int Widget_IdsApp_ToggleListElement = R.style.Widget_IdsApp_ToggleListElement;
}
