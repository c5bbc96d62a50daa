package ry;

import com.kupi.R;

/**
 * Resource ids (menu) under the names the callers use; the values come from the app's R.
 */
public final class MenuRes {
  public static final int bottomNavigation = R.menu.bottom_navigation;
}
