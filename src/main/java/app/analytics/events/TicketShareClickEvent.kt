/*
 * Builds the analytics event sent when a ticket is shared from search results. It carries the
 * route, price, search dates, complex-trip and sorting fields, plus the share URL and the language
 * code. It adds the same flags and overall times as the itinerary open event, and a flat
 * per-segment list built by buildSegments.
 */
package app.analytics.events

import analytics4.putComplexTripParts
import analytics4.putTotalTicketPrice
import analytics4.putSearchDates
import analytics4.putSortingParams
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.model.TransportMode
import app.search.filter3.Sorting
import app.search.model.PromoType
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import app.util4.DateFormatter
import localization.LocalizationState
import zq.mapBoosters
import brirotor.sortOptionName

class TicketShareClickEvent(
    query: SearchQuery,
    selectedVariant: SearchVariant,
    nortaNixCountDays: Int?,
    hasUpsale: Boolean,
    departureTicketIndex: Int,
    sorting: Sorting,
    boosters: List<PromoType>,
    localization: LocalizationState,
    shareUrl: String,
    isChosenWithDirectRoute: Boolean
) : ReturnParams() {

    /**
     * Unlike the sibling events, the label here is a stored property set once rather than a
     * getter.
     */
    override val label = "serp.ticket.share.click"

    init {
        putSearchRouteParams(query)
        putTotalTicketPrice(selectedVariant.price)
        putSearchDates(query, nortaNixCountDays = nortaNixCountDays)
        putComplexTripParts(query)
        putSortingParams(departureTicketIndex, sortingType = sorting.sortOptionName())
        put("share_url", shareUrl)
        put("is_from_direct_routes", isChosenWithDirectRoute)
        put("language", localization.currentLanguage().code)
        put("is_add_fare_available", hasUpsale)
        put("has_train_segments", selectedVariant.trips.any { TransportMode.TRAIN in it.transportModes })
        // first() and last() throw when the variant has no trips.
        put("departure_time", DateFormatter.formatDateFull(selectedVariant.trips.first().departureTime))
        put("arrival_time", DateFormatter.formatDateFull(selectedVariant.trips.last().arrivalTime))
        // The departure ticket index is repeated in every segment entry.
        put("segments", buildSegments(selectedVariant, departureTicketIndex))
        put("is_smart", selectedVariant.isSmartSplit)
        put("sales_boosters", boosters.mapBoosters())
    }

    /**
     * Flattens the variant into one map per segment: trips in order, then the segments within each
     * trip. segment_index is the one-based trip position, and part_index is the zero-based segment
     * position inside that trip. For example, with two trips holding two and one segments, the
     * entries are (1,0), (1,1), (2,0).
     */
    private fun buildSegments(selectedVariant: SearchVariant, ticketIndex: Int): List<Map<String, Any?>> {
        return selectedVariant.trips.mapIndexed { segmentIndex, trip ->
            trip.segments.mapIndexed { partIndex, segment ->
                mapOf<String, Any?>(
                    "segment_index" to segmentIndex + 1,
                    "ticket_index" to ticketIndex,
                    "part_index" to partIndex,
                    "departure_code" to segment.originCode.code,
                    "arrival_code" to segment.destinationCode.code,
                    "departure_time" to DateFormatter.formatDateFull(segment.departureTime),
                    "arrival_time" to DateFormatter.formatDateFull(segment.arrivalTime),
                    "flight_time_mins" to segment.durationMinutes,
                    "operating_carrier" to segment.carriers.operatingCarrier,
                    "marketing_carrier" to segment.carriers.marketingCarrier,
                    "marketing_flight_number" to segment.flightNumber,
                )
            }
        }.flatten()
    }
}
