package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys; only clientPlatform and cameraCoords are renamed to
 * snake_case.
 */
@Serializable
internal class PriceMapRequestJson(
    val agent: String,
    val cabin: String,
    @SerialName("client_platform") val clientPlatform: String,
    val currency: String,
    val language: String,
    val trips: List<TripJson>,
    @SerialName("camera_coords") val cameraCoords: CameraCoordinatesJson,
    val filters: FiltersJson,
)
