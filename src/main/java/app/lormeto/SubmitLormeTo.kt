/*
 * Describes the submit analytics event for seat selection. On top of the shared fields it adds a
 * list of passenger-to-seat pairs and a flag that says whether any seat is chosen. create derives
 * the pairs, the flag and the price from the per-segment seat states, and the constructor only
 * maps and stores them.
 */
package app.lormeto

import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import app.booking.state.Booking
import itinerary2.Itinerary
import app.journey.PickingTarget
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import seat.model.SegmentSeatsState

class SubmitLormeTo(
    booking: Booking,
    itinerary: Itinerary,
    type: AnalyticsItemType,
    isSelected: Boolean,
    price: Price?,
    transportMode: TransportMode,
    params: List<Pair<String, String>>,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.cross_sales.submit"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking = booking)
        addVelmeTorFields(
            type = type,
            price = price,
            transportMode = transportMode
        )
        addOrderTotalPrice(orderTotal)
        // Each pair becomes a map with name and value keys, in list order; for example
        // (ANN_ROE_AAA_BBB, 12A) becomes {name=ANN_ROE_AAA_BBB, value=12A}.
        val mappedParameters = params.map {
            mutableMapOf("name" to it.first, "value" to it.second)
        }
        putParameter("parameters", mappedParameters)
        putParameter("is_cross_sale_selected", isSelected)
    }

    companion object {
        fun create(
            segmentInfos: List<SegmentSeatsState>,
            itinerary: Itinerary,
            booking: Booking,
            orderTotal: Price?
        ): SubmitLormeTo {
            // Pairs of "NAME_SURNAME_FROM_TO" to the selected seat label for every passenger with a seat
            val seatsTitles = segmentInfos.asSequence()
                .flatMap { info ->
                    info.passengers.asSequence().mapNotNull { passenger ->
                        info.selectedSeats[PickingTarget(passenger.index, info.segment.id)]
                            ?.number
                            ?.label
                            ?.let {
                                // The parts are upper-cased and joined by underscores: name Ann
                                // and surname Roe on a segment from aaa to bbb gives
                                // ANN_ROE_AAA_BBB. A passenger with no seat on that segment, or
                                // with a seat that has no label, yields no pair.
                                val passengerId = listOf(
                                        passenger.name,
                                        passenger.surname,
                                        info.segment.departure.locationIata,
                                        info.segment.arrival.locationIata
                                    ).joinToString("_") { s -> s.uppercase() }
                                passengerId to it
                            }
                    }
                }
                .toList()
            // Only segments whose tariff does not include free seats count toward the price, and
            // their selected seats may be null.
            val freeSeats = segmentInfos.filter { !it.isFreeSeatsIncludedInTariff }
                .flatMap { it.selectedSeats.values }
            val paidSeats = segmentInfos.flatMap { it.selectedSeats.values }
            // The flag is true when any segment has a non-null selected seat, including segments
            // with free seats in the tariff.
            val sellected = paidSeats.any { it != null }
            // Sums the non-null prices of those seats; for example, a 300 seat on an
            // included-seats segment and a 500 seat on another segment give 500.
            val price = freeSeats.asSequence()
                .mapNotNull { it?.price }
                .sumOrNull()

            return SubmitLormeTo(
                booking = booking,
                itinerary = itinerary,
                type = AnalyticsItemType.SEAT_SELECTION,
                isSelected = sellected,
                price = price,
                transportMode = TransportMode.AVIA,
                params = seatsTitles,
                orderTotal = orderTotal,
            )
        }
    }
}
