/*
 * Analytics event for a successful search: adds query route and date-range parameters, the result
 * count and session hash, then where the first train and first smart-split results sit in price
 * order.
 */
package search.analytics

import app.model.TransportMode
import app.search.model.SearchVariant
import app.search.query.SearchQuery

class RequestSuccessEvent(
    searchQuery: SearchQuery,
    nortaNixCountDays: Int?,
    results: List<SearchVariant>,
    searchSessionId: String?,
) : SearchEvent() {
    override val analyticsName = "serp.request.success"

    init {
        tripParams(searchQuery = searchQuery)
        flexibleDatesParams(
            searchQuery = searchQuery,
            nortaNixCountDays = nortaNixCountDays,
        )
        addTripParts(searchQuery = searchQuery)

        putParameter("tickets", results.size)
        putParameter("search_hash", searchSessionId)

        // The indices below refer to this cheapest-first copy, not to the order the results
        // arrived in; the reported ticket count is unaffected.
        val results = results.sortedBy { it.price.amount }
        // Reported as null, not -1, when no variant has a train segment.
        putParameter("first_train_index", results.indexOfFirst {
            it.trips.any { it.segments.any { it.segmentId == TransportMode.TRAIN } }
        }.takeIf { it > -1 })
        // Unlike the train index, a missing smart split is reported as -1 together with
        // is_smart_presented false.
        results.indexOfFirst {
            it.trips.any { it.isSmartSplit }
        }.takeIf { it > -1 }?.let {
            putParameter("first_smart_index", it)
            putParameter("is_smart_presented", true)
        } ?: run {
            putParameter("first_smart_index", -1)
            putParameter("is_smart_presented", false)
        }
    }
}
