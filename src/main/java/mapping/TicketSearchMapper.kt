package mapping

import app.search.SearchQueryBuilder
import app.search.model5.CabinClass2
import app.search.query.SearchQuery
import app.search.query.SingleDate
import org.joda.time.LocalDate
import rail.routing.LocationCode
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.BookingSegmentJson

/**
 * The search that finds the trips of a booked ticket again: one trip per leg of the booking, from
 * the first segment's departure to the last segment's arrival on the first segment's day, in the
 * cabin class that was searched for.
 */
object TicketSearchMapper {

    fun toSearchQuery(ticket: BaseTicketResponse): SearchQuery {
        val legs = legsOf(ticket)
        return SearchQueryBuilder().apply {
            setCabinClass(CabinClass2.fromLetterCode(ticket.cabinType))
            addTrips(legs) { leg ->
                addTrip {
                    setDepartureLocation(LocationCode.parse(leg.first().departureAirportCode))
                    setArrivalLocation(LocationCode.parse(leg.last().arrivalAirportCode))
                    // The segment's date is written as "yyyy-MM-dd'T'HH:mm:ss..." in the local
                    // time of departure, so its first ten characters are the day of departure.
                    setDate(SingleDate(LocalDate.parse(leg.first().departureDate.take(10))))
                }
            }
        }.build()
    }

    /**
     * tripMetric holds the segment count of each leg in order; without it the segments are
     * grouped by their trip index.
     */
    private fun legsOf(ticket: BaseTicketResponse): List<List<BookingSegmentJson>> {
        val segments = ticket.bookingSegmentList
        val metric = ticket.tripMetric
        if (metric.isNullOrEmpty()) {
            return segments.groupBy { it.tripIndex }.values.toList()
        }
        var start = 0
        return metric.map { count ->
            segments.subList(start, start + count).also { start += count }
        }
    }
}
