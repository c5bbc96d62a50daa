package ru.zenvinex.feature_cyrovia.data.network.model

import app.ancillary3.OfferPosition

/**
 * Which position fields a product requires when it is added to an order.
 */
data class OfferPositionSchemaJson(
    val required: OfferPosition.OfferPositionTargetSchema,
)
