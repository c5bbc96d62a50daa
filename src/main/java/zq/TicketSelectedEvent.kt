/*
 * Builds the analytics payload reported when a ticket is selected in search results. The init
 * block fills the ReturnParams map, first with route, total price, complex-trip and sorting params
 * from helper extensions, then with fare details, flags, overall times, per-segment maps, booster
 * names and the search session hash. Segments from all trips are flattened into one list, and each
 * entry records its trip number and its position within that trip.
 */
package zq

import analytics4.putComplexTripParts
import analytics4.putSearchRouteParams
import analytics4.putSortingParams
import analytics4.putTotalTicketPrice
import app.model.TransportMode
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.model.Itinerary
import app.search.model.PromoType
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import app.util4.DateFormatter
import brirotor.sortOptionName

class TicketSelectedEvent(
    query: SearchQuery,
    selectedVariant: SearchVariant,
    sorting: Sorting,
    ticketIndex: Int,
    boosters: List<PromoType>,
    isFromDirectFlightsBlock: Boolean,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String get() = "serp.ticket.select"

    init {
        putSearchRouteParams(query)
        putTotalTicketPrice(selectedVariant.price)
        putComplexTripParts(query)
        putSortingParams(ticketIndex, sortingType = sorting.sortOptionName())
        // fare is a one-element list holding the total amount and whether baggage is present.
        put(
            "fare",
            listOf(
                mapOf(
                    "total_cost" to selectedVariant.price.amount,
                    "is_baggage_included" to selectedVariant.baggage.isPresent()
                )
            )
        )
        put("is_from_direct_routes", isFromDirectFlightsBlock)
        put("is_smart", selectedVariant.isSmartSplit)
        // True when at least one fare class in any trip is TRAIN.
        put(
            "has_train_segments",
            selectedVariant.trips.any { it.fareClasses.any { it == TransportMode.TRAIN } }
        )
        // Overall departure comes from the first trip and arrival from the last; first() and
        // last() throw if the variant has no trips.
        put(
            "departure_time",
            DateFormatter.formatDateFull(selectedVariant.trips.first().departureTime)
        )
        put(
            "arrival_time",
            DateFormatter.formatDateFull(selectedVariant.trips.last().arrivalTime)
        )
        put("segments", buildSegments(selectedVariant, ticketIndex))
        put("sales_boosters", boosters.mapBoosters())
        // searchSessionId may be null and is put as is.
        put("search_hash", searchSessionId)
    }

    /**
     * Trip numbers start at 1 while part_index starts at 0; for example, trips with 2 and 1
     * segments give (1,0), (1,1), (2,0).
     */
    private fun buildSegments(variant: SearchVariant, ticketIndex: Int) =
        variant.trips.mapIndexed { segIndex, trip ->
            buildTripSegments(segIndex + 1, ticketIndex, trip)
        }.flatten()

    /**
     * Every map repeats the same ticketIndex, so all segments of one event share it.
     */
    private fun buildTripSegments(segmentIndex: Int, ticketIndex: Int, trip: Itinerary) =
        trip.segments.mapIndexed { partIndex, segment ->
            mapOf(
                "segment_index" to segmentIndex,
                "ticket_index" to ticketIndex,
                "part_index" to partIndex,
                "departure_code" to segment.originCode.code,
                "arrival_code" to segment.destinationCode.code,
                "departure_time" to DateFormatter.formatDateFull(segment.departureTime),
                "arrival_time" to DateFormatter.formatDateFull(segment.arrivalTime),
                "flight_time_mins" to segment.durationMinutes,
                "operating_carrier" to segment.cabinClass.operatingCarrier,
                "marketing_carrier" to segment.cabinClass.marketingCarrier,
                "marketing_flight_number" to segment.fareClass
            )
        }
}
