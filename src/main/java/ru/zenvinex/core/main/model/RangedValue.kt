package ru.zenvinex.core.main.model

/**
 * A value with the bounds it may take, min and max included.
 */
data class RangedValue<T : Comparable<T>>(
    val value: T,
    val min: T,
    val max: T,
)
