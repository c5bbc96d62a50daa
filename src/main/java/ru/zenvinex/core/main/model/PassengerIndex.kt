package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class PassengerIndex(val value: Int) : Serializable, Comparable<PassengerIndex> {

    override fun compareTo(other: PassengerIndex): Int = value.compareTo(other.value)
}
