/*
 * Maps sixty-one string names to their R.string ids: one brand name, seven carriage types, four
 * document types and forty-nine place types. Each field takes the id of the R.string field with
 * exactly the same name when the class is first loaded. Renaming a string resource therefore means
 * renaming the field here as well, and callers that read a field by name break if it goes. Only
 * the id is held; the text is looked up from Resources at display time for the current locale.
 */
package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  /**
   * airlineBrand is the only field here whose name carries none of the carriage_type_,
   * document_type_ or place_type_ prefixes.
   */
  public static final int airlineBrand = R.string.airlineBrand;
  /**
   * The carriage group runs from this line through the six after it. The seven ids are distinct
   * resources, and nothing here orders or ranks them beyond name order.
   */
  public static final int carriage_type_baggage = R.string.carriage_type_baggage;
  public static final int carriage_type_compartment = R.string.carriage_type_compartment;
  public static final int carriage_type_luxury = R.string.carriage_type_luxury;
  public static final int carriage_type_reserved_seat = R.string.carriage_type_reserved_seat;
  public static final int carriage_type_sedentary = R.string.carriage_type_sedentary;
  public static final int carriage_type_shared = R.string.carriage_type_shared;
  public static final int carriage_type_soft = R.string.carriage_type_soft;
  /**
   * Only the prefix keeps the four document-type ids apart from the carriage and place groups.
   * This class has no lookup from a document kind to an id, so any code mapping a kind to text
   * must pick the field itself.
   */
  public static final int document_type_birth_certificate_ru = R.string.document_type_birth_certificate_ru;
  public static final int document_type_passport = R.string.document_type_passport;
  public static final int document_type_passport_ru_domestic = R.string.document_type_passport_ru_domestic;
  public static final int document_type_passport_ru_international = R.string.document_type_passport_ru_international;
  /**
   * From here to the end every field is a place_type id, in name order. Several differ only by a
   * suffix, and each suffixed variant is its own resource, so the plain id and its suffixed
   * sibling give different text.
   */
  public static final int place_type_aisle_seat = R.string.place_type_aisle_seat;
  public static final int place_type_aisle_seat_with_higher_level_of_noise = R.string.place_type_aisle_seat_with_higher_level_of_noise;
  public static final int place_type_foldable = R.string.place_type_foldable;
  public static final int place_type_foldable_near_restroom = R.string.place_type_foldable_near_restroom;
  public static final int place_type_foldable_or_with_higher_level_of_noise = R.string.place_type_foldable_or_with_higher_level_of_noise;
  public static final int place_type_invalids = R.string.place_type_invalids;
  public static final int place_type_invalids_lower = R.string.place_type_invalids_lower;
  public static final int place_type_invalids_upper = R.string.place_type_invalids_upper;
  public static final int place_type_last_compartment_lower_with_higher_level_of_noise = R.string.place_type_last_compartment_lower_with_higher_level_of_noise;
  public static final int place_type_last_compartment_upper_with_higher_level_of_noise = R.string.place_type_last_compartment_upper_with_higher_level_of_noise;
  /**
   * The last_kupe pair and the last_compartment pair above are four separate resources; the code
   * does not treat either pair as another name for the other.
   */
  public static final int place_type_last_kupe_lower = R.string.place_type_last_kupe_lower;
  public static final int place_type_last_kupe_upper = R.string.place_type_last_kupe_upper;
  public static final int place_type_lower = R.string.place_type_lower;
  public static final int place_type_lower_in_two_place_compartment = R.string.place_type_lower_in_two_place_compartment;
  public static final int place_type_middle = R.string.place_type_middle;
  public static final int place_type_mother_and_baby = R.string.place_type_mother_and_baby;
  public static final int place_type_near_passengers_with_pets = R.string.place_type_near_passengers_with_pets;
  public static final int place_type_near_playground = R.string.place_type_near_playground;
  public static final int place_type_near_restroom = R.string.place_type_near_restroom;
  public static final int place_type_near_restroom_and_backward = R.string.place_type_near_restroom_and_backward;
  public static final int place_type_near_restroom_and_forward = R.string.place_type_near_restroom_and_forward;
  public static final int place_type_near_table = R.string.place_type_near_table;
  public static final int place_type_near_table_backward = R.string.place_type_near_table_backward;
  public static final int place_type_near_table_forward = R.string.place_type_near_table_forward;
  public static final int place_type_near_table_playground = R.string.place_type_near_table_playground;
  public static final int place_type_negotiations = R.string.place_type_negotiations;
  public static final int place_type_no_table_and_no_window = R.string.place_type_no_table_and_no_window;
  public static final int place_type_no_table_backward = R.string.place_type_no_table_backward;
  public static final int place_type_no_table_forward = R.string.place_type_no_table_forward;
  public static final int place_type_no_window_backward = R.string.place_type_no_window_backward;
  public static final int place_type_no_window_forward = R.string.place_type_no_window_forward;
  public static final int place_type_not_near_table = R.string.place_type_not_near_table;
  public static final int place_type_separate_compartment = R.string.place_type_separate_compartment;
  public static final int place_type_side = R.string.place_type_side;
  public static final int place_type_side_lower = R.string.place_type_side_lower;
  public static final int place_type_side_lower_near_restroom = R.string.place_type_side_lower_near_restroom;
  public static final int place_type_side_lower_with_higher_level_of_noise = R.string.place_type_side_lower_with_higher_level_of_noise;
  public static final int place_type_side_upper = R.string.place_type_side_upper;
  public static final int place_type_side_upper_near_restroom = R.string.place_type_side_upper_near_restroom;
  public static final int place_type_side_upper_with_higher_level_of_noise = R.string.place_type_side_upper_with_higher_level_of_noise;
  public static final int place_type_single_forward = R.string.place_type_single_forward;
  public static final int place_type_third_shelf = R.string.place_type_third_shelf;
  public static final int place_type_upper = R.string.place_type_upper;
  public static final int place_type_upper_in_two_place_compartment = R.string.place_type_upper_in_two_place_compartment;
  public static final int place_type_usual = R.string.place_type_usual;
  public static final int place_type_with_child = R.string.place_type_with_child;
  public static final int place_type_with_higher_level_of_noise = R.string.place_type_with_higher_level_of_noise;
  public static final int place_type_with_pets = R.string.place_type_with_pets;
  /**
   * without_place comes last only because of name order; its position gives it no role as a
   * default or fallback.
   */
  public static final int place_type_without_place = R.string.place_type_without_place;
}
