/*
 * Java constants mapping the callers' layout names onto R.layout ids. Several pairs of names point
 * at the same layout, so editing that layout changes every screen that uses either name; the
 * comments below mark those pairs and the names whose file is spelled differently.
 */
package app.mainflow;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class AppLayouts {
  /**
   * Same layout as view_document_type_selector further down.
   */
  public static final int DOCUMENT_TYPE_SELECTOR = R.layout.view_document_type_selector;
  /**
   * A different layout from step1_travel_details_shimmers_layout.
   */
  public static final int TRAVEL_DETAILS_SHIMMERS = R.layout.travel_details_shimmers;
  public static final int activate_friend_referal_code_bottomsheet_layout = R.layout.activate_friend_referal_code_bottomsheet_layout;
  /**
   * activity_secure_3ds below points at this same activity_secure3ds layout.
   */
  public static final int activity_secure3ds = R.layout.activity_secure3ds;
  public static final int activity_secure_3ds = R.layout.activity_secure3ds;
  public static final int booking_activity = R.layout.booking_activity;
  /**
   * Shares item_choose_payment_type with the field of that name.
   */
  public static final int chooserLayout = R.layout.item_choose_payment_type;
  public static final int coverage_block = R.layout.coverage_block;
  /**
   * The layout file behind this name is valne_rel_bs_layout.
   */
  public static final int delay_coverage_bs_layout = R.layout.valne_rel_bs_layout;
  /**
   * Both dialog names point at dialog_how_select_document.
   */
  public static final int dialogHowSelectDocument = R.layout.dialog_how_select_document;
  public static final int dialog_how_select_document = R.layout.dialog_how_select_document;
  /**
   * Both payment fragment names point at fragment_payment.
   */
  public static final int fragmentPayment = R.layout.fragment_payment;
  public static final int fragment_payment = R.layout.fragment_payment;
  public static final int insuranceOptionShimmer = R.layout.insurance_option_shimmer;
  public static final int item_choose_payment_type = R.layout.item_choose_payment_type;
  public static final int item_passenger_step1 = R.layout.item_passenger_step1;
  /**
   * Both priority support names use item_zenre_tro_* layouts, not files named after them.
   */
  public static final int item_priority_support_option = R.layout.item_zenre_tro_option;
  public static final int item_priority_support_tariff = R.layout.item_zenre_tro_tariff;
  public static final int item_traveller_step1 = R.layout.item_traveller_step1;
  public static final int layoutBottomPaymentDetailsAdditionalServiceSegment = R.layout.layout_bottom_payment_details_additional_service_segment;
  public static final int layoutBottomPaymentDetailsDiscountSegment = R.layout.layout_bottom_payment_details_discount_segment;
  /**
   * Same layout as viewOrderPaymentErrorStatus.
   */
  public static final int layoutPaymentError = R.layout.view_order_payment_error_status;
  /**
   * Same layout as viewOrderStatusProcessing.
   */
  public static final int layoutProcessing = R.layout.view_order_status_processing;
  public static final int layout_bottom_payment_details_railway_segment = R.layout.layout_bottom_payment_details_railway_segment;
  public static final int online_reg_details_layout = R.layout.online_reg_details_layout;
  public static final int online_selvevia_selector_layout = R.layout.online_selvevia_selector_layout;
  public static final int passenger_full_name_merge = R.layout.passenger_full_name_merge;
  /**
   * Shares step2_zenre_tro_fragment with step2_priority_support_fragment.
   */
  public static final int priorityFragmentLayout = R.layout.step2_zenre_tro_fragment;
  public static final int refund_pop_up_layout = R.layout.refund_pop_up_layout;
  public static final int secondStepWarning = R.layout.second_step_warning;
  public static final int shimmerPlaceholder = R.layout.shimmer_placeholder;
  public static final int shimmerView = R.layout.shimmer_view;
  public static final int shimmeredAddon = R.layout.shimmered_addon;
  public static final int step1Fragment = R.layout.step1_fragment;
  public static final int step1ItineraryShimmersLayout = R.layout.step1_itinerary_shimmers_layout;
  public static final int step1PassengersShimmersLayout = R.layout.step1_passengers_shimmers_layout;
  /**
   * A different layout from view_step1_payment_details_shimmers.
   */
  public static final int step1PaymentDetailsShimmersLayout = R.layout.step1_payment_details_shimmers_layout;
  public static final int step1_travel_details_shimmers_layout = R.layout.step1_travel_details_shimmers_layout;
  /**
   * Same layout as step2_guarantee_fragment.
   */
  public static final int step2GuaranteeFragment = R.layout.step2_guarantee_fragment;
  public static final int step2_fragment = R.layout.step2_fragment;
  public static final int step2_guarantee_fragment = R.layout.step2_guarantee_fragment;
  public static final int step2_insurance_details_header = R.layout.step2_insurance_details_header;
  public static final int step2_insurance_details_reward = R.layout.step2_insurance_details_reward;
  /**
   * The file name has an underscore between step and 2, unlike the field.
   */
  public static final int step2_insurances_fragment = R.layout.step_2_insurances_fragment;
  public static final int step2_priority_support_fragment = R.layout.step2_zenre_tro_fragment;
  public static final int step_payment_fragment = R.layout.step_payment_fragment;
  public static final int viewFillPassengerStep1 = R.layout.view_fill_passenger_step1;
  public static final int viewOrderFlightInfo = R.layout.view_order_flight_info;
  public static final int viewOrderPaymentErrorStatus = R.layout.view_order_payment_error_status;
  public static final int viewOrderStatusProcessing = R.layout.view_order_status_processing;
  public static final int viewPassengerGender = R.layout.view_passenger_gender;
  public static final int viewPromocode = R.layout.view_promocode;
  /**
   * Same layout as view_push_notification.
   */
  public static final int viewPushNotification = R.layout.view_push_notification;
  public static final int viewTelmeRoSelector = R.layout.view_telme_ro_selector;
  public static final int view_document_type_selector = R.layout.view_document_type_selector;
  public static final int view_push_notification = R.layout.view_push_notification;
  public static final int view_step1_payment_details_shimmers = R.layout.view_step1_payment_details_shimmers;
  public static final int view_ticket_status = R.layout.view_ticket_status;
}
