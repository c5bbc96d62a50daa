/*
 * Models a priority-support offer: token, price and subgroup go to ProductOfferJson, and the
 * nested description adds the rest.
 */
package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** Priority support, named by its tariff title. */
class ZenreTroOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    /**
     * The title may be null; the vehicle types are non-null.
     */
    class DescriptionJson(
        val title: String?,
        val vehicleTypes: List<VehicleTypeJson>,
    )
}
