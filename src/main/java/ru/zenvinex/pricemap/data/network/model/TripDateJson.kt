package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails if either key is missing.
 */
@Serializable
class TripDateJson(
    val from: String,
    val to: String,
)
