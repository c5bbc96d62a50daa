package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

/**
 * One offer of the products response. ProductOfferJsonDeserializer picks the subclass from the
 * offer's group (and, for online registration, its subgroup); fields are read by Gson with
 * lower_case_with_underscores names.
 */
sealed class ProductOfferJson(
    val token: String,
    val price: Price,
    val subgroup: String,
)
