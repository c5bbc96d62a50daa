/*
 * Converts booking JSON into QuoteDetails, with one QuoteSet for each segment of the quote
 * records. Each segment takes its transport mode from the itinerary vehicle at the same index. It
 * gets one entry for each passenger in the group, and each entry holds a price breakdown for every
 * payment processor whose markup is present. All prices use the booking's currency.
 */
package booking.quote

import app.locale.codes.CurrencyCode
import payment2.ProcessorType
import quote.details.QuoteDetails
import quote.details.QuoteDetails.QuotePerPassenger
import quote.details.QuoteDetails.QuoteSet
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson
import ru.zenvinex.booking.data.network.model.quote_detals.WithQuoteDetailsJson
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

class QuoteDetailsMapper {
    fun mapQuote(
        quoteDetailsJson: WithQuoteDetailsJson,
        bookingInfo: WithBookingInfoJson,
        itineraryJson: WithItineraryJson,
        passengersGroup: WithPassengersGroupJson,
    ): QuoteDetails {
        // One currency code from the booking info is shared by every price built below.
        val currency = CurrencyCode(bookingInfo.currency)
        // Segments are matched by position, so the itinerary and each segment's details need an
        // entry for every index used. For example, two segments with three passengers give two
        // sets of three entries.
        return QuoteDetails(quoteDetailsJson.recordQuoteDetails.mapIndexed { segmentIndex, segmentQuoteDetails ->
            val transportModeJson = itineraryJson.recordVehicles[segmentIndex].type

            val quotePerPassengers = (0 until passengersGroup.passengers.size).map { passengerIndex ->
                val passengerQuoteDetails = segmentQuoteDetails[passengerIndex]

                // Both breakdowns take fare and taxes from the passenger record; only markup,
                // discount and total differ between the acquiring and GDS breakdowns.
                val acquiringQuoteDetails = passengerQuoteDetails.acquiringMarkup?.let { acquiringMarkup ->
                    QuotePerPassenger.PaymentTypeQuote(
                        fare = Price(passengerQuoteDetails.quote, currency),
                        taxes = Price(passengerQuoteDetails.taxes, currency),
                        markup = Price(acquiringMarkup.amount, currency),
                        discount = Price(acquiringMarkup.discount, currency),
                        total = Price(acquiringMarkup.total, currency),
                    )
                }

                val gdsQuoteDetails = passengerQuoteDetails.gdsMarkup?.let { gdsMarkup ->
                    QuotePerPassenger.PaymentTypeQuote(
                        fare = Price(passengerQuoteDetails.quote, currency),
                        taxes = Price(passengerQuoteDetails.taxes, currency),
                        markup = Price(gdsMarkup.amount, currency),
                        discount = Price(gdsMarkup.discount, currency),
                        total = Price(gdsMarkup.total, currency),
                    )
                }

                return@map QuotePerPassenger(
                    passengerIndex = PassengerIndex(passengerIndex),
                    paymentTypeQuotes = buildMap {
                        if (acquiringQuoteDetails != null) {
                            put(ProcessorType.ACQUIRING, acquiringQuoteDetails)
                        }
                        if (gdsQuoteDetails != null) {
                            put(ProcessorType.GDS, gdsQuoteDetails)
                        }
                    }
                )
            }

            // Planes yield an Avia set and trains a Railway set, each holding the same
            // per-passenger list.
            when (transportModeJson) {
                WithItineraryJson.TransportModeJson.PLANE -> QuoteSet.Avia(
                    quotePerPassenger = quotePerPassengers,
                )
                WithItineraryJson.TransportModeJson.TRAIN -> QuoteSet.Railway(
                    quotePerPassenger = quotePerPassengers,
                )
            }
        })
    }
}
