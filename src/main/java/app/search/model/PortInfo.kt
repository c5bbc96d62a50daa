/*
 * Serializable record pairing a location code with its name and its city's code.
 */
package app.search.model

import java.io.Serializable
import rail.routing.LocationCode

data class PortInfo(
    val locationCode: LocationCode,
    val name: String,
    val cityCode: LocationCode,
) : Serializable
