package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class PassengerIndex(val value: Int) : Serializable, Comparable<PassengerIndex> {

    override fun compareTo(other: PassengerIndex): Int = value.compareTo(other.value)

    /** The index shifted by [offset], as a number: analytics report passengers one-based, passengerIndex + 1. */
    operator fun plus(offset: Int): Int = value + offset
}
