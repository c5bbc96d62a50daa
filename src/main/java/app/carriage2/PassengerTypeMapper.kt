/*
 * Turns an applied seat's fare modifier into a tariff passenger type, mostly of the same name.
 * Each round-trip modifier instead maps to a backward-way-in-round-trip-with-discount type.
 */
package app.carriage2

import app.passenger.tariff.PassengerType
import app.seating.model.FareModifier

/**
 * The passenger type of an applied seat's fare modifier; no modifier is UNKNOWN.
 */
object PassengerTypeMapper {

    /**
     * Null becomes UNKNOWN rather than null, so callers always get a type. The when covers every
     * FareModifier constant, so a new constant fails compilation until it is mapped.
     */
    fun toPassengerType(modifier: FareModifier?): PassengerType = when (modifier) {
        null -> PassengerType.UNKNOWN
        FareModifier.FULL -> PassengerType.FULL
        FareModifier.CHILD -> PassengerType.CHILD
        FareModifier.FREE_CHILD -> PassengerType.FREE_CHILD
        FareModifier.PUPIL -> PassengerType.PUPIL
        FareModifier.SENIOR -> PassengerType.SENIOR
        FareModifier.JUNIOR -> PassengerType.JUNIOR
        // Each of the four round-trip modifiers (adult or child, plain or for upper places) maps
        // to the discounted backward-way type of the matching kind. For example,
        // CHILD_ROUND_TRIP_FOR_UPPER_PLACES gives
        // CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES.
        FareModifier.ROUND_TRIP -> PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT
        FareModifier.ROUND_TRIP_FOR_UPPER_PLACES -> PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES
        FareModifier.CHILD_ROUND_TRIP -> PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT
        FareModifier.CHILD_ROUND_TRIP_FOR_UPPER_PLACES -> PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES
        FareModifier.BIRTHDAY -> PassengerType.BIRTHDAY
        FareModifier.BIRTHDAY_ACCOMPANYING -> PassengerType.BIRTHDAY_ACCOMPANYING
        FareModifier.ADDITIONAL_FREE_CHILD -> PassengerType.ADDITIONAL_FREE_CHILD
        FareModifier.SINGLE -> PassengerType.SINGLE
        FareModifier.KUPEK -> PassengerType.KUPEK
        FareModifier.CHILD17 -> PassengerType.CHILD17
    }
}
