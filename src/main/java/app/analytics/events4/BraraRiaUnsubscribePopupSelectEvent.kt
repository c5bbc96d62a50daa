/*
 * Builds the event for a choice made in the unsubscribe popup: the chosen action's label, the
 * source name and the first trip's airport codes and dates.
 */
package app.analytics.events4

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.ConfirmAction
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

class BraraRiaUnsubscribePopupSelectEvent(
    action: ConfirmAction,
    source: SubscriptionSource,
    searchQuery: SearchQuery
) : ReturnParams() {

    override val label = "price_subscription.unsubscribe.popup.select"

    init {
        // Sends the action's label property, while the source is sent as its enum name through
        // toLowerEnglish.
        put("action", action.label)
        put("source", source.name.toLowerEnglish())
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // Null unless the query has a second trip.
        put("return_date", searchQuery.trips.getOrNull(1)?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) })
    }
}
