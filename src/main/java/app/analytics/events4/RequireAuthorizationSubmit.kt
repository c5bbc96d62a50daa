/*
 * Builds the event for the answer to the authorization prompt, giving its source and an allowed or
 * denied status.
 */
package app.analytics.events4

import app.params.SearchParams
import ru.zenvinex.core.main.utils.toLowerEnglish
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource

internal class RequireAuthorizationSubmit(source: SubscriptionSource, isAllowed: Boolean) : SearchParams() {
    override val label: String = "require_authorization_submit"

    init {
        // The source is the enum constant name passed through toLowerEnglish.
        put("source", source.name.toLowerEnglish())
        put("status", if (isAllowed) "allowed" else "denied")
    }
}
