package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * Zero-based position, used as a map key, in sorted maps and in Java serialization.
 */
data class RecordIndex(val value: Int) : Serializable, Comparable<RecordIndex> {

    override fun compareTo(other: RecordIndex): Int = value.compareTo(other.value)

    /** The index shifted by [offset], as a number: analytics report tickets one-based, recordIndex + 1. */
    operator fun plus(offset: Int): Int = value + offset
}
