/*
 * Analytics event for the train seats screen shown for one segment, filled in its constructor with
 * itinerary, booking and train segment fields and no extra parameters.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.SegmentId

class EvteToShowEvent(
    itinerary: Itinerary,
    booking: Booking,
    railwayState: RailwayState,
    segmentId: SegmentId,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.show"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addTrainSegmentFields(itinerary, railwayState, segmentId)
    }
}
