/*
 * Fare modifiers, each bound by Gson to the exact JSON string in its SerializedName. Several
 * constants, such as ROUND_TRIP and CHILD_ROUND_TRIP, use names that differ from the JSON string.
 * Changing an annotation changes which JSON value maps to that constant. With Gson's default enum
 * handling, an unrecognized string becomes null.
 */
package app.seating.model

import com.google.gson.annotations.SerializedName

enum class FareModifier {
    @SerializedName("Full")
    FULL,
    @SerializedName("Child")
    CHILD,
    @SerializedName("FreeChild")
    FREE_CHILD,
    @SerializedName("Pupil")
    PUPIL,
    @SerializedName("Senior")
    SENIOR,
    @SerializedName("Junior")
    JUNIOR,
    @SerializedName("BackwardWayInRoundTripWithDiscount")
    ROUND_TRIP,
    @SerializedName("BackwardWayInRoundTripWithDiscountForUpperPlaces")
    ROUND_TRIP_FOR_UPPER_PLACES,
    @SerializedName("ChildBackwardWayInRoundTripWithDiscount")
    CHILD_ROUND_TRIP,
    @SerializedName("ChildBackwardWayInRoundTripWithDiscountForUpperPlaces")
    CHILD_ROUND_TRIP_FOR_UPPER_PLACES,
    @SerializedName("Birthday")
    BIRTHDAY,
    @SerializedName("BirthdayAccompanying")
    BIRTHDAY_ACCOMPANYING,
    @SerializedName("AdditionalFreeChild")
    ADDITIONAL_FREE_CHILD,
    @SerializedName("Single")
    SINGLE,
    @SerializedName("Kupek")
    KUPEK,
    @SerializedName("Child17")
    CHILD17
}
