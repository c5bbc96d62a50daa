package refundres;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class NavigationIds {
  public static final int navigationIcon = R.drawable.navigation_icon;
}
