/*
 * Builds the subscribe-error analytics event from the error text, the subscription source and the
 * first trip's airport codes and dates.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

class BraraRiaSubscribeErrorEvent(
    error: String?,
    subscriptionType: SubscriptionSource,
    searchQuery: SearchQuery
) : ReturnParams() {

    override val label = "price_subscription.subscribe.error"

    init {
        // The error is passed as given, even when null, while the account events replace a null
        // email with an empty string.
        put("error_type", error)
        put("subscription_type", subscriptionType.name.toLowerEnglish())
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // Second trip's start date, or null for single-trip queries.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}
