/*
 * Serializable record of a carrier's code, name and isRzd flag.
 */
package app.search.model

import java.io.Serializable
import place.AirlineCode

data class CarrierInfo(
    val carrierCode: AirlineCode,
    val name: String,
    val isRzd: Boolean,
) : Serializable
