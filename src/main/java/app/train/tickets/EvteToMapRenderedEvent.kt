/*
 * Analytics event for a successful render of the train seat map; besides the itinerary, booking
 * and train segment fields it shares with the show event, it adds car fields for the same segment.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.SegmentId

class EvteToMapRenderedEvent(
    itinerary: Itinerary,
    booking: Booking,
    railwayState: RailwayState,
    segmentId: SegmentId,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.map_rendered.success"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addTrainSegmentFields(itinerary, railwayState, segmentId)
        addCarFields(railwayState, segmentId)
    }
}
