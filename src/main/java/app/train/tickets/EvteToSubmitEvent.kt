/*
 * Analytics event for submitting the train seats step for one segment, carrying itinerary,
 * booking, train segment and seat selection fields, plus how seats were chosen and the segment's
 * total price amount.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.SegmentId

class EvteToSubmitEvent(
    itinerary: Itinerary,
    booking: Booking,
    railwayState: RailwayState,
    segmentId: SegmentId,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.submit"
    override val name: String get() = eventName

    /**
     * Declared above init so it is assigned before init reads it; any non-empty selections give
     * manual, none give parameters.
     */
    private val choiceType = when {
        railwayState.selections.values.isNotEmpty() -> "manual"
        else -> "parameters"
    }

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addTrainSegmentFields(itinerary, railwayState, segmentId)
        addSeatSelectionFields(railwayState, segmentId, itinerary)
        putParameter("choice_type", choiceType)
        putParameter("tickets_total", railwayState.getSegmentPrice(segmentId).amount)
    }
}
