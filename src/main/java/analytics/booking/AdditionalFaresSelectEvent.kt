/*
 * Builds the analytics event sent when a traveler picks an additional fare for one trip of a
 * booking. The init block first adds the shared itinerary, booking and order-total fields from the
 * base class, then puts the previous cabin class and a single "fare" parameter. That parameter
 * merges the fare's price, baggage, refund, change and seat-selection details with the departure
 * and arrival codes of the trip the fare applies to, chosen by the itinerary kind and tripIndex.
 */
package analytics.booking

import app.avia.model.AviaFareId
import app.flights.fares.changesLabel
import app.flights.fares.returnableLabel
import app.flights.fares.seatSelectionLabel
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import fares.BaggageOption
import fares.Fare
import fares.LuggageOption
import fares.SeatSelection
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.TripIndex

/**
 * tripIndex is zero-based and selects which trip of the itinerary the fare belongs to; orderTotal
 * arrives as a raw Long rather than a Price.
 */
internal class AdditionalFaresSelectEvent(
    itinerary: Itinerary,
    booking: Booking,
    previousCabinClass: String,
    selectedAviaFare: Fare,
    tripIndex: TripIndex,
    orderTotal: Long
) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.additional_fares.select"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        // Only the first option of each type is reported; if the fare has none, the lookup is null
        // and the matching map entries hold null rather than being left out.
        val pieceLuggage =
            selectedAviaFare.options.filterIsInstance<LuggageOption.PieceLuggage>().firstOrNull()
        val pieceBaggage =
            selectedAviaFare.options.filterIsInstance<BaggageOption.PieceBaggage>().firstOrNull()
        // The SeatSelection lookup matches any subtype, so seat_selection may describe the same
        // option that one of the two narrower lookups below uses for the except fields.
        val addBaggageSeteSelection =
            selectedAviaFare.options.filterIsInstance<SeatSelection>().firstOrNull()
        val addBaggageSeteTypeRowSelection =
            selectedAviaFare.options.filterIsInstance<SeatSelection.SeatTypeRowSelection>()
                .firstOrNull()
        val addRalveNexRowSeatSelection =
            selectedAviaFare.options.filterIsInstance<SeatSelection.SeatListSelection>()
                .firstOrNull()

        putParameter("previous_cabin_class", previousCabinClass)

        // trip_index is reported one-based: a tripIndex of 0 is sent as 1.
        val fareData = mapOf(
            "id" to selectedAviaFare.id.value,
            "name" to selectedAviaFare.name,
            "cost" to selectedAviaFare.prices.adultPrice,
            "baggage_places" to pieceLuggage?.placeCount,
            "baggage_weight" to pieceLuggage?.weightForPlace,
            "hand_baggage_places" to pieceBaggage?.placeCount,
            "hand_baggage_weight" to pieceBaggage?.weightForPlace,
            "returnable" to selectedAviaFare.returnableLabel(),
            "changes" to selectedAviaFare.changesLabel(),
            "seat_selection" to addBaggageSeteSelection?.seatSelectionLabel(),
            "seat_selection_except_seat_types" to addBaggageSeteTypeRowSelection?.seatTypes,
            "seat_selection_except_rows" to addBaggageSeteTypeRowSelection?.rows,
            "seat_selection_except_seats" to addRalveNexRowSeatSelection?.seats,
            "trip_index" to tripIndex.value + 1
        )

        fun multicityItinerary(): Map<String, String?> {
            // Requires a multi-city itinerary whose trips contain tripIndex; a missing trip makes
            // the !! throw. Codes come from the first segment's departure and the last segment's
            // arrival, so intermediate connections are not reported.
            val currentTrip = (itinerary as Itinerary.MultiCityItinerary).trips[tripIndex]!!
            return mapOf(
                "trip_departure_code" to currentTrip.segments.first().departure.locationCode.code,
                "trip_arrival_code" to currentTrip.segments.last().arrival.locationCode.code
            )
        }

        // Any index other than 0 maps to the return leg: tripIndex 0 gives firstTrip, while 1 or
        // higher gives lastTrip.
        fun selectTrip(roundTrip: Itinerary.RoundTripItinerary) = if (tripIndex.value == 0) {
            roundTrip.firstTrip
        } else {
            roundTrip.lastTrip
        }.let {
            mapOf(
                "trip_departure_code" to it.segments.first().departure.locationCode.code,
                "trip_arrival_code" to it.segments.last().arrival.locationCode.code
            )
        }

        // A one-way itinerary has a single trip, so tripIndex is not consulted here.
        fun roundTripOneTrip(oneWay: Itinerary.OneWayItinerary): Map<String, String?> = mapOf(
            "trip_departure_code" to oneWay.trip.segments.first().departure.locationCode.code,
            "trip_arrival_code" to oneWay.trip.segments.last().arrival.locationCode.code
        )

        val tripData = when (itinerary) {
            is Itinerary.MultiCityItinerary -> multicityItinerary()
            is Itinerary.RoundTripItinerary -> selectTrip(itinerary as Itinerary.RoundTripItinerary)
            is Itinerary.OneWayItinerary -> roundTripOneTrip(itinerary as Itinerary.OneWayItinerary)
        }

        // The two maps share no keys, so the plus just adds trip_departure_code and
        // trip_arrival_code to the fare entries.
        putParameter("fare", fareData + tripData)
    }
}
