/*
 * Extension functions that map carriage, travel document and seat place types to the string
 * resource ids of their labels. Each one is a single when with one branch per constant. The
 * results are Int ids from StringRes, not text. Only seatPlaceLabel can return null.
 */
package mapper

import app.carriage.CarriageType
import resources.StringRes
import railway.PlaceType
import travel.DocumentType

/**
 * Returns the label id for the compartment type. Each branch uses the StringRes id named
 * carriage_type_ plus the constant's name in lower case, for example RESERVED_SEAT becomes
 * carriage_type_reserved_seat. There is no else branch, so a new CarriageType constant must get a
 * branch here before the code compiles.
 */
public fun CarriageType.compartmentTypeLabel(): Int {
    return when (this) {
        CarriageType.SHARED -> StringRes.carriage_type_shared
        CarriageType.SOFT -> StringRes.carriage_type_soft
        CarriageType.LUXURY -> StringRes.carriage_type_luxury
        CarriageType.COMPARTMENT -> StringRes.carriage_type_compartment
        CarriageType.RESERVED_SEAT -> StringRes.carriage_type_reserved_seat
        CarriageType.SEDENTARY -> StringRes.carriage_type_sedentary
        CarriageType.BAGGAGE -> StringRes.carriage_type_baggage
    }
}

/**
 * Returns the label id named document_type_ plus the constant's name in lower case. The four
 * constants each map to a separate resource, so PASSPORT does not share a label with
 * PASSPORT_RU_DOMESTIC or PASSPORT_RU_INTERNATIONAL.
 */
public fun DocumentType.documentTypeLabel(): Int {
    return when (this) {
        DocumentType.PASSPORT_RU_DOMESTIC -> StringRes.document_type_passport_ru_domestic
        DocumentType.PASSPORT_RU_INTERNATIONAL -> StringRes.document_type_passport_ru_international
        DocumentType.BIRTH_CERTIFICATE_RU -> StringRes.document_type_birth_certificate_ru
        DocumentType.PASSPORT -> StringRes.document_type_passport
    }
}

/**
 * Returns the label id for a seat place, or null for NO_VALUE. NO_VALUE is the only constant
 * without a label, which is why the return type is Int? while the other two functions return Int.
 */
public fun PlaceType.seatPlaceLabel(): Int? {
    return when (this) {
        PlaceType.NO_VALUE -> null
        // Each branch from here on points at the StringRes id named place_type_ followed by the
        // constant's name in lower case. For example, NEAR_TABLE_FORWARD gives
        // place_type_near_table_forward, so a new constant can follow the same pattern.
        PlaceType.SEPARATE_COMPARTMENT -> StringRes.place_type_separate_compartment
        PlaceType.SIDE_LOWER_NEAR_RESTROOM -> StringRes.place_type_side_lower_near_restroom
        PlaceType.SIDE_UPPER_NEAR_RESTROOM -> StringRes.place_type_side_upper_near_restroom
        PlaceType.THIRD_SHELF -> StringRes.place_type_third_shelf
        PlaceType.FOLDABLE -> StringRes.place_type_foldable
        PlaceType.UPPER -> StringRes.place_type_upper
        PlaceType.LOWER -> StringRes.place_type_lower
        PlaceType.USUAL -> StringRes.place_type_usual
        // LAST_KUPE_LOWER and LAST_KUPE_UPPER are separate constants from the
        // LAST_COMPARTMENT_*_WITH_HIGHER_LEVEL_OF_NOISE pair further down. Each keeps its own
        // resource; none are merged.
        PlaceType.LAST_KUPE_LOWER -> StringRes.place_type_last_kupe_lower
        PlaceType.LAST_KUPE_UPPER -> StringRes.place_type_last_kupe_upper
        PlaceType.MIDDLE -> StringRes.place_type_middle
        PlaceType.NEAR_PLAYGROUND -> StringRes.place_type_near_playground
        PlaceType.NEAR_TABLE_PLAYGROUND -> StringRes.place_type_near_table_playground
        PlaceType.NEAR_TABLE -> StringRes.place_type_near_table
        PlaceType.NOT_NEAR_TABLE -> StringRes.place_type_not_near_table
        PlaceType.WITH_PETS -> StringRes.place_type_with_pets
        PlaceType.MOTHER_AND_BABY -> StringRes.place_type_mother_and_baby
        PlaceType.WITH_CHILD -> StringRes.place_type_with_child
        PlaceType.NEAR_PASSENGERS_WITH_PETS -> StringRes.place_type_near_passengers_with_pets
        PlaceType.INVALIDS -> StringRes.place_type_invalids
        PlaceType.INVALIDS_LOWER -> StringRes.place_type_invalids_lower
        PlaceType.INVALIDS_UPPER -> StringRes.place_type_invalids_upper
        PlaceType.NEGOTIATIONS -> StringRes.place_type_negotiations
        PlaceType.NEAR_TABLE_FORWARD -> StringRes.place_type_near_table_forward
        PlaceType.NEAR_TABLE_BACKWARD -> StringRes.place_type_near_table_backward
        PlaceType.NO_TABLE_FORWARD -> StringRes.place_type_no_table_forward
        PlaceType.NO_TABLE_BACKWARD -> StringRes.place_type_no_table_backward
        PlaceType.NO_WINDOW_FORWARD -> StringRes.place_type_no_window_forward
        PlaceType.NO_WINDOW_BACKWARD -> StringRes.place_type_no_window_backward
        PlaceType.SINGLE_FORWARD -> StringRes.place_type_single_forward
        PlaceType.NEAR_RESTROOM -> StringRes.place_type_near_restroom
        PlaceType.FOLDABLE_NEAR_RESTROOM -> StringRes.place_type_foldable_near_restroom
        PlaceType.NEAR_RESTROOM_AND_BACKWARD -> StringRes.place_type_near_restroom_and_backward
        PlaceType.NEAR_RESTROOM_AND_FORWARD -> StringRes.place_type_near_restroom_and_forward
        PlaceType.NO_TABLE_AND_NO_WINDOW -> StringRes.place_type_no_table_and_no_window
        PlaceType.SIDE -> StringRes.place_type_side
        PlaceType.WITHOUT_PLACE -> StringRes.place_type_without_place
        PlaceType.WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_with_higher_level_of_noise
        // This combined constant has its own resource rather than reusing the FOLDABLE or
        // WITH_HIGHER_LEVEL_OF_NOISE labels.
        PlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_foldable_or_with_higher_level_of_noise
        PlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_side_lower_with_higher_level_of_noise
        PlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_side_upper_with_higher_level_of_noise
        PlaceType.AISLE_SEAT -> StringRes.place_type_aisle_seat
        PlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_aisle_seat_with_higher_level_of_noise
        // The two-place-compartment variants are labelled separately from plain UPPER and LOWER,
        // so the same berth position can read differently depending on the compartment.
        PlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT -> StringRes.place_type_upper_in_two_place_compartment
        PlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT -> StringRes.place_type_lower_in_two_place_compartment
        PlaceType.SIDE_LOWER -> StringRes.place_type_side_lower
        PlaceType.SIDE_UPPER -> StringRes.place_type_side_upper
        PlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_last_compartment_upper_with_higher_level_of_noise
        PlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> StringRes.place_type_last_compartment_lower_with_higher_level_of_noise
    }
}
