/*
 * Builds the analytics event for a successful unsubscribe from the type and the query's route and
 * dates. Unlike the start event, it has no search_hash and no serp prefix in its label.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import subscriptions.analytics.SubscriptionAnalytics.UnsubscribeType

internal class BraraRiaUnsubscribeSuccess(unsubscribeType: UnsubscribeType, searchQuery: SearchQuery) : ReturnParams() {
    override val label: String = "price_subscription.unsubscribe.success"

    init {
        put("unsubscription_type", unsubscribeType.label)
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // The return date is null unless the query has a second trip.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}
