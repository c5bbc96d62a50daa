package ru.zenvinex.api.remote.models.bonus

/**
 * The terms of one bonus level (regular, gold, platinum): the percent it earns and the spending
 * that reaches it.
 */
data class TypeSettingsItemJson(
    val humanPercent: Double = 0.0,
    val spendAmountThreshold: Long = 0,
)
