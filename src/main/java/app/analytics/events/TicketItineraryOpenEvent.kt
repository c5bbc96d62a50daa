/*
 * Builds the analytics event for opening a ticket's itinerary. It fills the same route, price,
 * complex-trip and sorting fields as the close event. It also adds flags for upsale, direct routes
 * and smart split, whether any train is present, the overall departure and arrival times, the
 * sales boosters and the session id.
 */
package app.analytics.events

import analytics4.putComplexTripParts
import analytics4.putTotalTicketPrice
import analytics4.putSortingParams
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.model.PromoType
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import app.model.TransportMode
import app.util4.DateFormatter
import zq.mapBoosters
import brirotor.sortOptionName

class TicketItineraryOpenEvent(
    query: SearchQuery,
    selectedVariant: SearchVariant,
    sorting: Sorting,
    ticketIndex: Int,
    hasUpsale: Boolean,
    boosters: List<PromoType>,
    isFromDirectFlightsBlock: Boolean,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String
        get() = "serp.ticket.itinerary.open"

    init {
        putSearchRouteParams(query)
        putTotalTicketPrice(selectedVariant.price)
        putComplexTripParts(query)
        putSortingParams(ticketIndex, sortingType = sorting.sortOptionName())
        put("is_add_fare_available", hasUpsale)
        put("is_from_direct_routes", isFromDirectFlightsBlock)
        put("is_smart", selectedVariant.isSmartSplit)
        // True when any trip of the variant lists TRAIN among its transport modes.
        put("has_train_segments", selectedVariant.trips.any { TransportMode.TRAIN in it.transportModes })
        // Departure comes from the first trip and arrival from the last one; first() and last()
        // throw if the variant has no trips.
        put("departure_time", DateFormatter.formatDateFull(selectedVariant.trips.first().departureTime))
        put("arrival_time", DateFormatter.formatDateFull(selectedVariant.trips.last().arrivalTime))
        put("sales_boosters", boosters.mapBoosters())
        put("search_hash", searchSessionId)
    }
}
