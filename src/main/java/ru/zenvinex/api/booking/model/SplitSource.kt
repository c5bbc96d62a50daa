package ru.zenvinex.api.booking.model

/**
 * A booking that may be a smart split: one direction made of separately booked records.
 */
interface SplitSource {
    fun isSmartSplit(): Boolean
}
