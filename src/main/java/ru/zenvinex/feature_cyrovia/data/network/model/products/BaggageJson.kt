/*
 * Mirrors the baggage product description, which nests the bags inside baggage params.
 */
package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * An additional-baggage product: the bags it adds.
 */
class BaggageJson(
    val baggageParams: BaggageParamsJson,
) : DescriptionJson {

    class BaggageParamsJson(
        val bags: List<BagJson>,
    )

    /**
     * Weight is non-null, but the dimensions and maxSumSize are nullable.
     */
    class BagJson(
        val byPlaces: Boolean,
        val height: Int?,
        val kind: String,
        val length: Int?,
        val maxSumSize: Int?,
        val weight: Int,
        val width: Int?,
    )
}
