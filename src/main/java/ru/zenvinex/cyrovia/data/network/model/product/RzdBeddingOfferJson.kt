package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** Bedding on a railway car, for a set of passengers or for one. */
class RzdBeddingOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val target: OfferTargetJson,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    class DescriptionJson(
        val type: RzdBeddingTypeJson,
        val carNumber: String,
        val serviceClass: String,
        val vehicleTypes: List<VehicleTypeJson>,
    )

    enum class RzdBeddingTypeJson {
        BY_DEMAND,
        BY_PASSENGER,
    }
}
