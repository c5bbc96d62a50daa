package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class TripIndex(val value: Int) : Serializable, Comparable<TripIndex> {

    override fun compareTo(other: TripIndex): Int = value.compareTo(other.value)

    /** The index shifted by [offset], as a number: analytics report trips one-based, tripIndex + 1. */
    operator fun plus(offset: Int): Int = value + offset
}
