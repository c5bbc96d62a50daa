package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class SegmentIndex(val value: Int) : Serializable, Comparable<SegmentIndex> {

    override fun compareTo(other: SegmentIndex): Int = value.compareTo(other.value)
}
