/*
 * Declares navigation and tracking targets for seat selection. Every screen method takes the
 * per-segment sun percentage map, whose values may be null, together with the segment seat states.
 * The selected-seats screen also takes the chosen seats, and the error screen takes a booking
 * error. Three tracking methods take a SeatsAnalyticsEvent, split into normal, skip and reminder
 * events.
 */
package app.seats

import app.sun.SunPercentage
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2
import seat.model.SeatsBookingError
import seat.model.SegmentSeatsState

interface SeatsSelectionRouter {

    fun showSeatsMap(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>
    )

    fun showSelectedSeats(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>,
        selectedSeats: Map<PickingTarget, Product2>
    )

    fun trackEvent(type: SeatsAnalyticsEvent)

    fun trackSkipEvent(type: SeatsAnalyticsEvent)

    fun trackReminderEvent(type: SeatsAnalyticsEvent)

    fun showSeatsError(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>,
        errorType: SeatsBookingError
    )

    fun showNoSeats(
        sunPercentage: Map<FlightSegment, SunPercentage?>,
        segmentsInfo: List<SegmentSeatsState>
    )
}
