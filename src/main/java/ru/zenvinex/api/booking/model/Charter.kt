package ru.zenvinex.api.booking.model

/**
 * A booking that may be a charter flight.
 */
interface Charter {
    fun isCharter(): Boolean
}
