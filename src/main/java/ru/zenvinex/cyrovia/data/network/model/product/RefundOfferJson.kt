/*
 * A refund offer that carries only the shared offer fields and a vehicle-types description.
 */
package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

class RefundOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val description: VehicleTypesDescriptionJson,
) : ProductOfferJson(token, price, subgroup)
