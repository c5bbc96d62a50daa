/*
 * Builds the event for the unsubscribe popup being shown, with the source name and the first
 * trip's airport codes and dates.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

/**
 * Takes the search query before the source, the reverse of the order used by the popup select
 * event.
 */
class BraraRiaUnsubscribePopupShowEvent(
    searchQuery: SearchQuery,
    source: SubscriptionSource
) : ReturnParams() {

    override val label: String = "price_subscription.unsubscribe.popup.show"

    init {
        put("source", source.name.toLowerEnglish())
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}
