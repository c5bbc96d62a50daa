package app.analytics.events

import analytics4.putComplexTripParts
import analytics4.putTotalTicketPrice
import analytics4.putSearchDates
import analytics4.putSortingParams
import analytics4.putSearchRouteParams
import app.params.ReturnParams
import app.search.filter3.Sorting
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import brirotor.sortOptionName

/**
 * Sent on a time change in a ticket itinerary. Unlike open and close it also reports search dates,
 * and nortaNixCountDays may be null.
 */
class TicketItineraryChangeTimeEvent(
    query: SearchQuery,
    ticketIndex: Int,
    sorting: Sorting,
    selectedVariant: SearchVariant,
    nortaNixCountDays: Int?
) : ReturnParams() {
    override val label: String
        get() = "serp.ticket.itinerary.change_time"

    init {
        putSearchRouteParams(query)
        putSortingParams(ticketIndex, sortingType = sorting.sortOptionName())
        putTotalTicketPrice(selectedVariant.price)
        putSearchDates(query, nortaNixCountDays = nortaNixCountDays)
        putComplexTripParts(query)
    }
}
