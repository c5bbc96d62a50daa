package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import ru.zenvinex.core.main.model.Price

/** A meal dish on one segment for one passenger or for every passenger of an age type. */
class MealOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val target: OfferTargetJson,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    class DescriptionJson(
        val mealParams: MealParamsJson,
        val vehicleTypes: List<VehicleTypeJson>,
    )

    class MealParamsJson(
        val meals: MealJson,
    )

    class MealJson(
        val title: TitleJson,
        val info: String,
        val multiselect: Boolean,
    )

    class TitleJson(
        val ru: String,
        val en: String,
    )
}
