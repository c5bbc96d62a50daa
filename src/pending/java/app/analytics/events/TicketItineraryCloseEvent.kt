package app.analytics.events

import analytics4.ComplexTripAnalytics
import analytics4.PaymentAnalytics
import analytics4.SortingAnalytics
import analytics4.TripAnalytics
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import brirotor.sortOptionName

/**
 * Sent when a search result ticket's itinerary is closed. Carries route, price, trip parts,
 * sorting position and the search session id as search_hash.
 */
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
        TripAnalytics.putSearchRouteParams(this, query)
        PaymentAnalytics.putTotalTicketPrice(this, selectedVariant.price)
        ComplexTripAnalytics.putComplexTripParts(this, query)
        SortingAnalytics.putSortingParams(this, ticketIndex, sortingName = sorting.sortOptionName())
        put("search_hash", searchSessionId)
    }
}
