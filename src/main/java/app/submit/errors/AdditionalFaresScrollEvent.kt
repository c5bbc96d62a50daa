/*
 * Builds one analytics event under a fixed name. At construction it copies the itinerary and
 * booking fields into the base event's parameters. It then adds the chosen record's departure and
 * arrival codes, the trip index, the scroll direction, length, position and time.
 */
package app.submit.errors

import app.analytics.baggage.Side
import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.RecordIndex

class AdditionalFaresScrollEvent(
    itinerary: Itinerary,
    booking: Booking,
    tripIndex: Int,
    recordIndex: RecordIndex,
    direction: Side,
    length: Int,
    position: Int,
    time: Long,
) : BookingAnalyticsBase() {
    override val analyticsName = "booking.step1.additional_fares.scroll"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        // The safe calls send a null code when the record or any of its location parts is null.
        itinerary.records[recordIndex].let { record ->
            putParameter("trip_departure_code", record?.departure?.locationCode?.code)
            putParameter("trip_arrival_code", record?.arrival?.locationCode?.code)
        }
        // Sent one-based, so a tripIndex of 0 is reported as 1.
        putParameter("trip_index", tripIndex + 1)
        putParameter("direction", direction.direction)
        putParameter("length", length)
        putParameter("position", position)
        putParameter("time", time)
    }
}
