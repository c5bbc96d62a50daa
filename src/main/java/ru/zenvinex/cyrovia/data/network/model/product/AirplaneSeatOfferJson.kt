package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** A seat on one segment for one passenger. */
class AirplaneSeatOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val target: OfferTargetJson,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    class DescriptionJson(
        val seat: SeatJson,
        val vehicleTypes: List<VehicleTypeJson>,
    )

    /** position is the seat's letter in the row. */
    class SeatJson(
        val type: String?,
        val row: Int,
        val position: String,
    )
}
