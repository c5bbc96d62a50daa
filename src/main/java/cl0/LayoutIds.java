package cl0;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int item_payment_details_railway_segment = R.layout.item_payment_details_railway_segment;
  public static final int item_step2_additional_services_spacing = R.layout.item_step2_additional_services_spacing;
  public static final int item_total_payment_details_info_price = R.layout.item_total_payment_details_info_price;
  public static final int layout_bottom_payment_details_additional_service_segment = R.layout.layout_bottom_payment_details_additional_service_segment;
  public static final int layout_bottom_payment_details_air_segment = R.layout.layout_bottom_payment_details_air_segment;
  public static final int layout_bottom_payment_details_discount_segment = R.layout.layout_bottom_payment_details_discount_segment;
  public static final int layout_bottom_payment_details_railway_segment = R.layout.layout_bottom_payment_details_railway_segment;
}
