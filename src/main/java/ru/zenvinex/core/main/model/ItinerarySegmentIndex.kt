package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class ItinerarySegmentIndex(val value: Int) : Serializable, Comparable<ItinerarySegmentIndex> {

    override fun compareTo(other: ItinerarySegmentIndex): Int = value.compareTo(other.value)
}
