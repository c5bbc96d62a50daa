package itinerary;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class ItineraryResourceLayouts {
  public static final int baggageChoosing = R.layout.itinerary_baggage_choosing_view;
  public static final int fragment = R.layout.itinerary_fragment;
  public static final int itemChange = R.layout.itinerary_item_change;
  public static final int itemDirectFlightSelector = R.layout.itinerary_item_direct_flight_selector;
  public static final int itemDirectionDivider = R.layout.itinerary_item_direction_divider;
  public static final int itemDirectionFooter = R.layout.itinerary_item_direction_footer;
  public static final int itemDirectionTitle = R.layout.itinerary_item_direction_title;
}
