/*
 * Builds the analytics event for the start of an unsubscribe flow on search results. Its route,
 * dates, unsubscribe type and search session id are all read once, in the constructor.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import subscriptions.analytics.SubscriptionAnalytics.UnsubscribeType

internal class BraraRiaUnsubscribeStart(
    unsubscribeType: UnsubscribeType,
    searchQuery: SearchQuery,
    searchSessionId: String?,
) : ReturnParams() {
    override val label: String = "serp.price_subscription.unsubscribe.start"

    init {
        // The query needs at least one trip, since first() throws on an empty trips list.
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // Only a second trip yields a return date, so a one-trip query sends null.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
        put("unsubscription_type", unsubscribeType.label)
        put("search_hash", searchSessionId)
    }
}
