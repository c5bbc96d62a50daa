package ru.zenvinex.core.main.utils

/**
 * The API sends amounts in minor units (kopecks, cents); the screens show whole units.
 */
object AmountConverter {

    fun convert(amount: Long): Long = amount / 100
}

/** This amount in minor units, in whole units. */
fun Long.convert(): Long = AmountConverter.convert(this)
