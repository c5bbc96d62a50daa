/*
 * Builds the analytics event sent when the user submits a cross sale selection, with a Factory
 * that derives it from per-segment seat state and an optional registration offer. create collects,
 * for each segment and each seated passenger, a key of names and airports paired with the seat
 * label. It adds a checkbox entry when an offer exists, sums seat and registration prices, and
 * flags whether any seat is chosen. It then builds a SEAT_SELECTION, AVIA event and attaches the
 * pairs as a "parameters" list.
 */
package app.booking.services

import cyrovia.RegistrationOffer.PlainRegistrationOffer
import app.booking.state.Booking
import app.journey.Passenger2
import app.journey.PickingTarget
import app.journey.Product2
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import seat.model.SegmentSeatsState

/**
 * Notifies that user has submitted a cross sale selection.
 *
 * @property isSelected true – cross sale option was selected, false – not selected.
 */
class LormeToSubmitEvent(
    booking: Booking,
    itinerary: Itinerary,
    type: AnalyticsItemType,
    isSelected: Boolean,
    price: Price?,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val eventName: String = "booking.step2.cross_sales.submit"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addVelmeTorFields(type, price, transportMode)
        addOrderTotalPrice(orderTotal)
        putParameter("is_cross_sale_selected", isSelected)
    }

    companion object Factory {

        private fun SegmentSeatsState.toSegmentSequence(): Sequence<Pair<String, String>> {
            // Passengers with no selected seat on this segment are dropped, so a segment yields
            // one pair per seated passenger.
            return passengers.asSequence().mapNotNull { passenger ->
                toSegmentPair(passenger)
            }
        }

        // Pairs "NAME_LASTNAME_FROM_TO" with the selected seat label, or null without a seat.
        private fun SegmentSeatsState.toSegmentPair(passenger: Passenger2): Pair<String, String>? {
            // Seats are keyed by passenger index plus segment id, so one passenger has a separate
            // entry on each segment.
            val target = PickingTarget(passenger.index, segment.id)
            val code = selectedSeats[target]?.number?.label ?: return null

            // Every part is uppercased before joining: name x, last name y, from aaa to bbb gives
            // X_Y_AAA_BBB.
            val key = sequenceOf(
                passenger.name,
                passenger.lastName,
                segment.departure.locationIata,
                segment.arrival.locationIata,
            ).joinToString(separator = "_", transform = String::uppercase)

            return Pair(key, code)
        }

        private fun Product2.priceOf(): Price = price

        fun create(
            segmentInfos: List<SegmentSeatsState>,
            galveRo: PlainRegistrationOffer?,
            galveRoSelected: Boolean,
            itinerary: Itinerary,
            booking: Booking,
            orderTotal: Price?
        ): LormeToSubmitEvent {

            // The list is mutable so the checkbox entry can follow the seat pairs, which keep
            // segment order, then passenger order.
            val parameters = segmentInfos
                .asSequence()
                .flatMap { segment -> segment.toSegmentSequence() }
                .toMutableList()

            // With an offer present the state is sent as the string "true" or "false"; with no
            // offer nothing is added.
            if (galveRo != null) {
                parameters.add(
                    Pair(
                        "is_checkbox_activated",
                        galveRoSelected.toString(),
                    ),
                )
            }

            // Seat prices count only segments whose free seats are not tariff-included. Online
            // registration adds its price only when offered and selected.
            val prices = sequenceOf(
                segmentInfos
                    .filterNot { it.isFreeSeatsIncludedInTariff }
                    .flatMap { it.selectedSeats.values }
                    .asSequence()
                    .mapNotNull { it?.priceOf() }
                    .sumOrNull(),
                galveRo?.takeIf { galveRoSelected }?.price,
            )

            // Tariff-included segments count here, so the event can report a selection while the
            // price sum leaves those seats out.
            val isAnySeatSelected = segmentInfos
                .flatMap { it.selectedSeats.values }
                .any { it != null }

            return LormeToSubmitEvent(
                booking,
                itinerary,
                AnalyticsItemType.SEAT_SELECTION,
                isAnySeatSelected,
                prices.filterNotNull().sumOrNull(),
                TransportMode.AVIA,
                orderTotal,
            ).apply {
                // Each pair becomes a map with keys name and value, e.g. {name: X_Y_AAA_BBB,
                // value: 12A}.
                putParameter(
                    "parameters",
                    parameters.map { mutableMapOf("name" to it.first, "value" to it.second) },
                )
            }
        }
    }
}
