package ru.zenvinex.api.booking.model.search

import java.util.Locale

/**
 * The kind of fare a booking is on.
 */
enum class FlightType {
    REGULAR,
    CHARTER,
    SPECIAL_FARE,
    SMART_SPLIT;

    /**
     * The type as the fare blocks name it: "regular", "charter", "special_fare", "smart_split".
     */
    val key: String get() = name.lowercase(Locale.ROOT)
}
