package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** Extra baggage for one passenger or for every passenger of an age type. */
class BaggageOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val selected: Boolean?,
    val target: OfferTargetJson,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    class DescriptionJson(
        val baggageParams: BaggageParamsJson,
        val vehicleTypes: List<VehicleTypeJson>,
    )

    class BaggageParamsJson(
        val bags: List<BagJson>,
    )

    /** kind is "luggage" or "carry-on"; sizes in centimetres, weight in kilograms. */
    class BagJson(
        val kind: String,
        val weight: Int,
        val height: Int?,
        val width: Int?,
        val length: Int?,
        val maxSumSize: Int?,
    )
}
