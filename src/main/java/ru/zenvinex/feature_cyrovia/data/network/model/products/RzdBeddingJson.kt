package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A train bedding product: the car it is for and how it is sold.
 */
class RzdBeddingJson(
    val carNumber: String,
    val serviceClass: String,
    val type: RzdBeddingTypeJson,
) : DescriptionJson
