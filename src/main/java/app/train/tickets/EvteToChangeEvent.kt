/*
 * Analytics event for a change on the booking step 1 train seats screen, filled entirely in its
 * constructor. Itinerary, booking and train segment fields are added first, then passenger fields
 * built from the raw passenger index, wrapped in PassengerIndex, and the changed element as a
 * name/value pair.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

class EvteToChangeEvent(
    itinerary: Itinerary,
    booking: Booking,
    railwayState: RailwayState,
    segmentId: SegmentId,
    passengerIndex: Int,
    element: Pair<String, Any?>,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.change"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addTrainSegmentFields(itinerary, railwayState, segmentId)
        addPassengerFields(railwayState, PassengerIndex(passengerIndex), element)
    }
}
