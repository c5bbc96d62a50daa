/*
 * Place categories that Gson matches by the SerializedName string above each constant, not by
 * constant name or ordinal, so constants can be reordered without changing the JSON. Enum values
 * in Java serialization are also written by name. A string from the server that matches none of
 * these strings deserializes to null rather than throwing. A SeatInfo then holds no seatType.
 * Several constants come as upper/lower, side, forward/backward or near-restroom variants of one
 * place. Each variant has its own wire string and is matched on its own.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class CarPlaceType {
    @SerializedName("no_value")
    NO_VALUE,
    @SerializedName("separate_compartment")
    SEPARATE_COMPARTMENT,
    /**
     * The restroom variants are split into side lower and side upper, and each has its own string,
     * so they never match one another.
     */
    @SerializedName("side_lower_near_restroom")
    SIDE_LOWER_NEAR_RESTROOM,
    @SerializedName("side_upper_near_restroom")
    SIDE_UPPER_NEAR_RESTROOM,
    @SerializedName("third_shelf")
    THIRD_SHELF,
    @SerializedName("foldable")
    FOLDABLE,
    @SerializedName("upper")
    UPPER,
    @SerializedName("lower")
    LOWER,
    @SerializedName("usual")
    USUAL,
    /**
     * These two and the LAST_COMPARTMENT_*_WITH_HIGHER_LEVEL_OF_NOISE pair below are separate wire
     * values. Code that tests for one of them does not match the other.
     */
    @SerializedName("last_kupe_lower")
    LAST_KUPE_LOWER,
    @SerializedName("last_kupe_upper")
    LAST_KUPE_UPPER,
    @SerializedName("middle")
    MIDDLE,
    @SerializedName("near_playground")
    NEAR_PLAYGROUND,
    @SerializedName("near_table_playground")
    NEAR_TABLE_PLAYGROUND,
    @SerializedName("near_table")
    NEAR_TABLE,
    @SerializedName("not_near_table")
    NOT_NEAR_TABLE,
    @SerializedName("with_pets")
    WITH_PETS,
    @SerializedName("mother_and_baby")
    MOTHER_AND_BABY,
    @SerializedName("with_child")
    WITH_CHILD,
    @SerializedName("near_passengers_with_pets")
    NEAR_PASSENGERS_WITH_PETS,
    @SerializedName("invalids")
    INVALIDS,
    /**
     * INVALIDS, INVALIDS_LOWER and INVALIDS_UPPER are three distinct values. A check for INVALIDS
     * alone misses the lower and upper ones.
     */
    @SerializedName("invalids_lower")
    INVALIDS_LOWER,
    @SerializedName("invalids_upper")
    INVALIDS_UPPER,
    @SerializedName("negotiations")
    NEGOTIATIONS,
    /**
     * The forward/backward pairs that follow each come as two constants. Code that should treat a
     * pair alike has to test both.
     */
    @SerializedName("near_table_forward")
    NEAR_TABLE_FORWARD,
    @SerializedName("near_table_backward")
    NEAR_TABLE_BACKWARD,
    @SerializedName("no_table_forward")
    NO_TABLE_FORWARD,
    @SerializedName("no_table_backward")
    NO_TABLE_BACKWARD,
    @SerializedName("no_window_forward")
    NO_WINDOW_FORWARD,
    @SerializedName("no_window_backward")
    NO_WINDOW_BACKWARD,
    @SerializedName("single_forward")
    SINGLE_FORWARD,
    @SerializedName("near_restroom")
    NEAR_RESTROOM,
    @SerializedName("foldable_near_restroom")
    FOLDABLE_NEAR_RESTROOM,
    @SerializedName("near_restroom_and_backward")
    NEAR_RESTROOM_AND_BACKWARD,
    @SerializedName("near_restroom_and_forward")
    NEAR_RESTROOM_AND_FORWARD,
    @SerializedName("no_table_and_no_window")
    NO_TABLE_AND_NO_WINDOW,
    @SerializedName("side")
    SIDE,
    @SerializedName("without_place")
    WITHOUT_PLACE,
    /**
     * The constants from here on combine a place with the higher_level_of_noise marker. Each
     * combination is its own string, not a flag added to a base value.
     */
    @SerializedName("with_higher_level_of_noise")
    WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("foldable_or_with_higherL_level_of_noise")
    FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("side_lower_with_higher_level_of_noise")
    SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("side_upper_with_higher_level_of_noise")
    SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("side_lower")
    SIDE_LOWER,
    @SerializedName("side_upper")
    SIDE_UPPER,
    @SerializedName("aisle_seat")
    AISLE_SEAT,
    @SerializedName("aisle_seat_with_higher_level_of_noise")
    AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("upper_in_two_place_compartment")
    UPPER_IN_TWO_PLACE_COMPARTMENT,
    @SerializedName("lower_in_two_place_compartment")
    LOWER_IN_TWO_PLACE_COMPARTMENT,
    @SerializedName("last_compartment_lower_with_higher_level_of_noise")
    LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE,
    @SerializedName("last_compartment_upper_with_higher_level_of_noise")
    LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE
}
