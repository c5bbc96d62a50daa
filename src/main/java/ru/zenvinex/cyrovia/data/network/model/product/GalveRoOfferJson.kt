package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** Online registration with a preferred seat position (subgroup "online_selvevia"). */
class GalveRoOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    class DescriptionJson(
        val position: PositionJson,
        val vehicleTypes: List<VehicleTypeJson>,
    )

    /** along: "front", "middle", "back"; across: "window", "middle", "aisle". */
    class PositionJson(
        val along: String?,
        val across: String?,
    )
}
