package ru.zenvinex.core.main.utils

/**
 * True when the value is there (not null).
 */
fun Any?.isNotNull(): Boolean = this != null

/**
 * True when the cart holds the item: the value read from the cart's active items is not null.
 */
fun Any?.isActive(): Boolean = this != null

/**
 * True when the value was found (not null), such as an included offer or a known cost.
 */
fun Any?.isAvailable(): Boolean = this != null
