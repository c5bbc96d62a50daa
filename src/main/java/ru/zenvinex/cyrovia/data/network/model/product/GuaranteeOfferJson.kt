/*
 * An offer of the products response that adds a selected flag and a vehicle-types description.
 */
package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

class GuaranteeOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val isSelected: Boolean,
    val description: VehicleTypesDescriptionJson,
) : ProductOfferJson(token, price, subgroup)
