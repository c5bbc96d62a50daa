package ru.zenvinex.rzd.data.network.model

/**
 * A discount a compartment offers; a type outside DiscountTypeJson deserializes to null.
 */
class DiscountJson(
    val discountType: DiscountTypeJson?
)
