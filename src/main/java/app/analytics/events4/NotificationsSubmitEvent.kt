/*
 * Records a notifications submit choice: the source enum name through toLowerEnglish and a status
 * of allowed or denied taken from isAllowed.
 */
package app.analytics.events4

import app.params.SearchParams
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

class NotificationsSubmitEvent(
    source: SubscriptionSource,
    isAllowed: Boolean
) : SearchParams() {

    override val label: String = "notifications_submit"

    init {
        put("source", source.name.toLowerEnglish())
        put("status", if (isAllowed) "allowed" else "denied")
    }
}
