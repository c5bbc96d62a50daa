/*
 * The placing of a passenger linked to an adult passenger's index, with an optional tariff type
 * and a price breakdown.
 */
package app.railway.booking

import app.passenger.tariff.PassengerType
import ru.zenvinex.core.main.model.PassengerIndex

data class RailwayAppliedPlacingWithAdult(
    val passengerIndex: PassengerIndex,
    val adultPassengerIndex: PassengerIndex,
    val tariffType: PassengerType?,
    val quoteDetails: PriceBreakdown
) : RailwayPlacing
