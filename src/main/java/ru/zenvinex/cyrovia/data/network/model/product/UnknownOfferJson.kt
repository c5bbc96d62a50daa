package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

/** An offer of a group or subgroup that the app does not know; the mapper skips it. */
class UnknownOfferJson(
    token: String,
    price: Price,
    subgroup: String,
) : ProductOfferJson(token, price, subgroup)
