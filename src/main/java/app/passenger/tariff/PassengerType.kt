/*
 * Flat list of passenger type constants, kept apart from the PassengerTariff hierarchy. UNKNOWN is
 * declared first, so its ordinal is 0.
 */
package app.passenger.tariff

enum class PassengerType {

    UNKNOWN,
    FULL,
    CHILD,
    CHILD17,
    FREE_CHILD,
    ADDITIONAL_FREE_CHILD,
    JUNIOR,
    SENIOR,
    BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT,
    BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES,
    PUPIL,
    KUPEK,
    SINGLE,
    CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT,
    CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES,
    BIRTHDAY,
    BIRTHDAY_ACCOMPANYING
}
