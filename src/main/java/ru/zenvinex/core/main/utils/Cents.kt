package ru.zenvinex.core.main.utils

/** Minor units (kopecks, cents) to whole units, as AmountConverter does. */
fun Long.centsToUnits(): Long = AmountConverter.convert(this)

/** Whole units to minor units (kopecks, cents). */
fun Long.unitsToCents(): Long = this * 100
