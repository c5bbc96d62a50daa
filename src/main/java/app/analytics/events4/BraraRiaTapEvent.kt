/*
 * Tap event carrying the source name, the is_enabled flag and the shared search-query parameters.
 */
package app.analytics.events4

import app.params.SearchParams
import app.search.query.SearchQuery
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

class BraraRiaTapEvent(
    source: SubscriptionSource,
    searchQuery: SearchQuery,
    isEnabled: Boolean
) : SearchParams() {

    override val label = "price_subscription_tap"

    init {
        put("source", source.name.toLowerEnglish())
        put("is_enabled", isEnabled)

        // None of the six query keys is source or is_enabled.
        addAllParams(searchQuery.toAnalyticsParams())
    }
}
