package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

/** Online registration without seat preferences (subgroup "online_selvevia_dp"). */
class GalveRoDPOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val description: VehicleTypesDescriptionJson,
) : ProductOfferJson(token, price, subgroup)
