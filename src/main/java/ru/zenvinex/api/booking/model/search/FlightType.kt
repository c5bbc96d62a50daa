package ru.zenvinex.api.booking.model.search

/**
 * The kind of fare a booking is on.
 */
enum class FlightType {
    REGULAR,
    CHARTER,
    SPECIAL_FARE,
    SMART_SPLIT,
}
