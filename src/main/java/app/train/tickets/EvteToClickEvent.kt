/*
 * Analytics event for a click on the booking step 1 train seats screen, built in its constructor:
 * itinerary, booking and train segment fields, then previous_choice set to the value of the
 * FillLevel passed as previousChoice.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.SegmentId
import seatselection2.FillLevel

class EvteToClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    railwayState: RailwayState,
    segmentId: SegmentId,
    previousChoice: FillLevel,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.click"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addTrainSegmentFields(itinerary, railwayState, segmentId)
        putParameter("previous_choice", previousChoice.value)
    }
}
