package ru.zenvinex.api.booking.model.search

/**
 * The fare kind as analytics and the booking header name it: "regular", "charter", "special_fare",
 * "smart_split".
 */
val FlightType.key: String
    get() = name.lowercase()
