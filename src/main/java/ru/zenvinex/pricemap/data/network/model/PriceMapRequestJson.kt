/*
 * Serializable request body carrying agent, cabin, platform, currency, trips, camera coordinates
 * and filters, with several properties renamed to different JSON keys.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PriceMapRequestJson(
    @SerialName("agent") val agentName: String,
    @SerialName("cabin") val cabinClass: String,
    @SerialName("client_platform") val platform: String,
    val currency: String,
    @SerialName("language") val returnPath: String,
    val trips: List<TripJson>,
    @SerialName("camera_coords") val coordinates: CameraCoordinatesJson,
    val filters: FiltersJson,
)
