/*
 * Holds one dated leg, with each endpoint code tagged as a city or an airport.
 */
package app.subscription

import java.util.Date

data class BraraRiaPart(
    val departureCode: String,
    val departureType: SearchPointType,
    val arrivalCode: String,
    val arrivalType: SearchPointType,
    val date: Date
)
