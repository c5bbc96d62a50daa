package ru.zenvinex.core.main.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the value is there (not null); a true result smart-casts the value to non-null.
 */
@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

/**
 * True when the cart holds the item: the value read from the cart's active items is not null.
 */
fun Any?.isActive(): Boolean = this != null

/**
 * True when the value was found (not null), such as an included offer or a known cost.
 */
fun Any?.isAvailable(): Boolean = this != null
