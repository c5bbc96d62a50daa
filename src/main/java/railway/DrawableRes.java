/*
 * Gives the railway code its drawable ids under names in its own package. Each of the twenty-six
 * fields holds the int of the R.drawable field with the same name, read when this class is
 * initialised. Adding an icon takes both the drawable resource and a line here.
 */
package railway;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableRes {
  /**
   * The fields are in alphabetical order; keeping that order makes a missing or duplicated icon
   * easy to spot.
   */
  public static final int ic_air_conditioning = R.drawable.ic_air_conditioning;
  public static final int ic_bio_toilet = R.drawable.ic_bio_toilet;
  public static final int ic_excursion = R.drawable.ic_excursion;
  public static final int ic_hot_drink = R.drawable.ic_hot_drink;
  public static final int ic_hygienic_kit = R.drawable.ic_hygienic_kit;
  public static final int ic_hygienic_shower = R.drawable.ic_hygienic_shower;
  public static final int ic_improved_services = R.drawable.ic_improved_services;
  public static final int ic_infotainment = R.drawable.ic_infotainment;
  public static final int ic_luggage = R.drawable.ic_luggage;
  public static final int ic_meal = R.drawable.ic_meal;
  public static final int ic_panoramic_salon = R.drawable.ic_panoramic_salon;
  public static final int ic_passenger_with_baby = R.drawable.ic_passenger_with_baby;
  public static final int ic_pets = R.drawable.ic_pets;
  public static final int ic_plaid = R.drawable.ic_plaid;
  public static final int ic_press = R.drawable.ic_press;
  public static final int ic_restaurant = R.drawable.ic_restaurant;
  public static final int ic_safe = R.drawable.ic_safe;
  public static final int ic_shower = R.drawable.ic_shower;
  public static final int ic_slippers = R.drawable.ic_slippers;
  public static final int ic_socket_220v = R.drawable.ic_socket_220v;
  public static final int ic_transfer = R.drawable.ic_transfer;
  public static final int ic_tv = R.drawable.ic_tv;
  public static final int ic_usb_socket = R.drawable.ic_usb_socket;
  public static final int ic_waiting_room = R.drawable.ic_waiting_room;
  public static final int ic_washbasin = R.drawable.ic_washbasin;
  /**
   * The names keep the resources' snake_case, so each field matches its drawable's name letter for
   * letter.
   */
  public static final int ic_wifi = R.drawable.ic_wifi;
}
