/*
 * Holds ten drawable ids as static fields so callers need not reach into R: five tab names, each
 * with an active icon and a plain one.
 */
package ry;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableRes {
  /**
   * Each active icon pairs with the plain icon of the same name further down.
   */
  public static final int activeTabIconBonus = R.drawable.active_tab_icon_bonus;
  public static final int activeTabIconConversations = R.drawable.active_tab_icon_conversations;
  public static final int activeTabIconHotels = R.drawable.active_tab_icon_hotels;
  public static final int activeTabIconOffers = R.drawable.active_tab_icon_offers;
  public static final int activeTabIconPlane = R.drawable.active_tab_icon_plane;
  public static final int tabIconBonus = R.drawable.tab_icon_bonus;
  public static final int tabIconConversations = R.drawable.tab_icon_conversations;
  public static final int tabIconHotels = R.drawable.tab_icon_hotels;
  public static final int tabIconOffers = R.drawable.tab_icon_offers;
  public static final int tabIconPlane = R.drawable.tab_icon_plane;
}
