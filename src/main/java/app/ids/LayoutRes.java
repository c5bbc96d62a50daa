/*
 * Gives layout ids under the names callers use, each a public static final int copied from
 * R.layout when the class is initialised. Several names point at one layout, so callers that use
 * different names still inflate the same file.
 */
package app.ids;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutRes {
  public static final int BLOCK_BONUS_FOR_FRIENDSHIP = R.layout.block_bonus_for_friendship;
  /**
   * PASSENGER_SELECTOR and viewPassengerSelector hold the same id, view_passenger_selector. They
   * compare equal, and editing that one layout changes what both callers show.
   */
  public static final int PASSENGER_SELECTOR = R.layout.view_passenger_selector;
  public static final int block_search_history = R.layout.block_search_history;
  public static final int browser = R.layout.browser;
  public static final int buttonProfile = R.layout.button_profile;
  public static final int fragmentProfile = R.layout.fragment_profile;
  public static final int fragment_personal_data = R.layout.fragment_personal_data;
  /**
   * orderStatusView and viewOrderStatus both resolve to view_order_status. Further down, the seat
   * selection summary and passenger detail layouts also appear under two names each.
   */
  public static final int orderStatusView = R.layout.view_order_status;
  public static final int viewOrderErrorStatus = R.layout.view_order_error_status;
  public static final int viewOrderNotification = R.layout.view_order_notification;
  public static final int viewOrderSeatSelectionSummary = R.layout.view_order_seat_selection_summary;
  public static final int viewOrderStatus = R.layout.view_order_status;
  public static final int viewPassengerDetail = R.layout.view_passenger_detail;
  public static final int viewPassengerSelector = R.layout.view_passenger_selector;
  public static final int viewReceiptsList = R.layout.view_receipts_list;
  public static final int viewSignIn = R.layout.view_sign_in;
  public static final int viewSingleTicketDetail = R.layout.view_single_ticket_detail;
  public static final int viewZenreTro = R.layout.view_zenre_tro;
  public static final int view_order_seat_selection_summary = R.layout.view_order_seat_selection_summary;
  public static final int view_passenger_detail = R.layout.view_passenger_detail;
  /**
   * view_priority_support takes the id of view_zenre_tro, the same id as viewZenreTro, not a
   * layout of its own name.
   */
  public static final int view_priority_support = R.layout.view_zenre_tro;
  public static final int view_refund = R.layout.view_refund;
  public static final int view_setting_selector = R.layout.view_setting_selector;
  public static final int view_single_passenger = R.layout.view_single_passenger;
  public static final int view_single_passenger_with_tickets = R.layout.view_single_passenger_with_tickets;
  public static final int view_vip_status = R.layout.view_vip_status;
}
