/*
 * Builds the analytics event for a subscribe click on a search results price subscription. All its
 * parameters are filled once, in the constructor, from the subscription type, the search query's
 * trips and the search session id.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionType

internal class BraraRiaSubscribeClick(
    subscriptionType: SubscriptionType,
    searchQuery: SearchQuery,
    searchSessionId: String?,
) : ReturnParams() {
    override val label: String = "serp.price_subscription.subscribe.click"

    init {
        // The query must hold at least one trip, because first() throws NoSuchElementException on
        // an empty list.
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // The return date comes only from a second trip, so a one-way query with a single trip
        // sends null.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
        put("subscription_type", subscriptionType.label)
        put("search_hash", searchSessionId)
    }
}
