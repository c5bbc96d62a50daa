package app.analytics.events

import analytics4.ComplexTripAnalytics
import analytics4.PaymentAnalytics
import analytics4.SearchDatesAnalytics
import analytics4.SortingAnalytics
import analytics4.TripAnalytics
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
        TripAnalytics.putSearchRouteParams(this, query)
        SortingAnalytics.putSortingParams(this, ticketIndex, sortingName = sorting.sortOptionName())
        PaymentAnalytics.putTotalTicketPrice(this, selectedVariant.price)
        SearchDatesAnalytics.putSearchDates(this, query, nortaNixCount = nortaNixCountDays)
        ComplexTripAnalytics.putComplexTripParts(this, query)
    }
}
