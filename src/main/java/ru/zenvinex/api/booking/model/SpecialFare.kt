package ru.zenvinex.api.booking.model

/**
 * A booking that may be on a special fare.
 */
interface SpecialFare {
    fun isSpecialFare(): Boolean
}
