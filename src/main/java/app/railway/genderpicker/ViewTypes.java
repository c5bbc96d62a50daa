/*
 * Lists the seat screen's item view types as layout resource ids. Because the values are resource
 * ids, they are not small consecutive numbers and cannot serve as positions in an array. They stay
 * distinct only because every constant points at a different layout.
 */
package app.railway.genderpicker;

/**
 * The seat screen's item view types: each is the layout its delegate inflates. Both passenger lists
 * share one layout.
 */
public final class ViewTypes {
  /**
   * A new view type needs its own layout id. Reusing one already listed would give two types the
   * same value, and an adapter could not tell them apart.
   */
  public static final int HEADER = R.layout.item_railway_seats_header;
  public static final int UPPER_AND_LOWER_SEATS = R.layout.item_railway_seats_number;
  public static final int STOREYS = R.layout.item_railway_seats_levels;
  public static final int PASSENGERS = R.layout.item_railway_seats_passengers;
  public static final int CARRIAGE_PICKER = R.layout.item_railway_seats_carriage_picker;
  public static final int POPUP_PICKER = R.layout.item_railway_seats_type_picker;
  public static final int SEATS_PICKER = R.layout.item_railway_seats_picker;
  public static final int CARRIAGE_UTILITIES = R.layout.item_railway_seats_utilities;
  public static final int CARRIAGE_DESCRIPTION = R.layout.item_railway_seats_carriage_description;
  public static final int ALLOCATION_TYPE_SWITCHER = R.layout.item_railway_seats_allocation_type_switcher;
  public static final int PARAMETERIZED_RANGES = R.layout.item_railway_seats_params_range;
  public static final int STEPPER = R.layout.item_railway_seats_stepper;
  public static final int SWITCHER = R.layout.item_railway_seats_switcher;
  public static final int CONFIRMATION = R.layout.item_railway_seats_confirmation;
  public static final int PARAMETERIZED_WARNING = R.layout.item_railway_seats_params_warning;
  public static final int BEDDING_BY_DEMAND = R.layout.item_railway_seats_by_demand_bedding_switcher;
  public static final int passengerParamsItem = R.layout.item_railway_seats_passenger_container;
  public static final int SEGMENT = R.layout.item_railway_seats_tariff_warning;
}
