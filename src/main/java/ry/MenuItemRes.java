package ry;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class MenuItemRes {
  public static final int bonusTab = R.id.tab_profile;
  public static final int conversationsTab = R.id.tab_support;
  public static final int hotelsTab = R.id.tab_hotels;
  public static final int offersTab = R.id.tab_search;
  public static final int tripsTab = R.id.tab_orders;
}
