/*
 * Mileage card tied to an airline code, with its pan string.
 */
package travel

import place.AirlineCode

data class MileageCard(
    val airline: AirlineCode,
    val pan: String,
)
