/*
 * Builds the analytics event for closing a ticket's itinerary in search results. The shared
 * analytics4 helpers fill the route, total price, complex-trip parts and sorting position, and
 * then the search session id is added.
 */
package app.analytics.events

import analytics4.putComplexTripParts
import analytics4.putTotalTicketPrice
import analytics4.putSortingParams
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import brirotor.sortOptionName

class TicketItineraryCloseEvent(
    query: SearchQuery,
    selectedVariant: SearchVariant,
    sorting: Sorting,
    ticketIndex: Int,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String
        get() = "serp.ticket.itinerary.close"

    init {
        putSearchRouteParams(query)
        putTotalTicketPrice(selectedVariant.price)
        putComplexTripParts(query)
        putSortingParams(ticketIndex, sortingType = sorting.sortOptionName())
        // searchSessionId may be null and is passed through unchanged under search_hash.
        put("search_hash", searchSessionId)
    }
}
