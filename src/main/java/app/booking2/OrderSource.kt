/*
 * Exposes an order's seat-selection passengers, itinerary and booking token as three separate Rx
 * single-value streams.
 */
package app.booking2

import app.journey.SeatSelectionPassenger as JourneySegment
import app.journey.SeatSelectionItinerary
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.BookingToken

interface OrderSource {

    val segments: Single<List<JourneySegment>>
    val itinerary: Single<SeatSelectionItinerary>
    val token: Single<BookingToken>
}
