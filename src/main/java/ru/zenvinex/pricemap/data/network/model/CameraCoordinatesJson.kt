/*
 * kotlinx.serialization model of a map camera area, given by its top-left and bottom-right corners
 * as Double arrays.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CameraCoordinatesJson(
  @SerialName("top_left") val topLeft: Array<Double>,
  @SerialName("bottom_right") val bottomRight: Array<Double>,
)
