/*
 * Tap event on a notification whose parameters are exactly the search query's shared map from
 * toAnalyticsParams.
 */
package app.analytics.events4

import app.params.SearchParams
import app.search.query.SearchQuery

class BraraRiaNotificationTapEvent(
    searchQuery: SearchQuery
) : SearchParams() {

    override val label = "price_subscription_notification_tap"

    init {
        addAllParams(searchQuery.toAnalyticsParams())
    }
}
