/*
 * Collects layout int fields: three are assigned in a static block, and the rest are copied from
 * entries of the imported R.layout class with matching names. Each copied entry must stay in step
 * with the resource it points at.
 */
package app.ui.layouts;

import com.kupi.R;

public final class LayoutIds {
  public static final int layout1;

  public static final int layout2;

  public static final int layout3;

  static {
    // These three are assigned here rather than at their declarations, so they are not constant
    // expressions. Other classes read them at runtime, and they cannot serve as switch case
    // labels.
    layout1 = 2131558516;
    layout2 = 2131558517;
    layout3 = 2131558518;
  }

  /**
   * Each field below takes the R.layout entry with a matching name. The names appear as kept
   * snake_case, as camelCase, or, in this case, as upper case without the _layout suffix. Renaming
   * a layout resource means editing the right-hand side here.
   */
  public static final int SINGLE_SELECTION_ITEM = R.layout.single_selection_item_layout;
  public static final int actionItem = R.layout.action_item;
  public static final int coreViewCalendar = R.layout.core_view_calendar;
  public static final int creditCardFragmentBankCard = R.layout.credit_card_fragment_bank_card;
  public static final int creditCardFragmentFillCard = R.layout.credit_card_fragment_fill_card;
  public static final int creditCardViewCard = R.layout.credit_card_view_card;
  public static final int flightVariant = R.layout.flight_variant;
  public static final int groupTitle = R.layout.group_title;
  public static final int itemPlaceholder = R.layout.item_placeholder;
  /**
   * These snake_case fields keep the resource names exactly, while the camelCase fields around
   * them drop the underscores; callers must use each field name as written.
   */
  public static final int item_payment_details_railway_segment = R.layout.item_payment_details_railway_segment;
  public static final int item_step2_additional_services_spacing = R.layout.item_step2_additional_services_spacing;
  public static final int item_total_payment_details_info_price = R.layout.item_total_payment_details_info_price;
  public static final int layoutSecureInfoBottomSheet = R.layout.layout_secure_info_bottom_sheet;
  public static final int layout_bottom_payment_details_additional_service_segment = R.layout.layout_bottom_payment_details_additional_service_segment;
  public static final int layout_bottom_payment_details_air_segment = R.layout.layout_bottom_payment_details_air_segment;
  public static final int layout_bottom_payment_details_discount_segment = R.layout.layout_bottom_payment_details_discount_segment;
  public static final int layout_bottom_payment_details_railway_segment = R.layout.layout_bottom_payment_details_railway_segment;
  public static final int objectItem = R.layout.object_item;
  public static final int priceDetails = R.layout.price_details;
  /**
   * The three loading-button layouts (primary large, primary medium and secondary) are separate
   * resources, each with its own field.
   */
  public static final int primaryLargeLoadingButton = R.layout.primary_large_loading_button;
  public static final int primaryMediumLoadingButton = R.layout.primary_medium_loading_button;
  public static final int rootItem = R.layout.root_item;
  public static final int secondaryLoadingButton = R.layout.secondary_loading_button;
  public static final int skeletonsShimmerContainer = R.layout.skeletons_shimmer_container;
  public static final int spacing = R.layout.spacing;
  public static final int ticketQuickFilter = R.layout.ticket_quick_filter;
  public static final int totalPayment = R.layout.total_payment;
  public static final int viewCompleteOrderPaymentDetails = R.layout.view_complete_order_payment_details;
  public static final int viewPaymentDetailsPriceInfo = R.layout.view_payment_details_price_info;
}
