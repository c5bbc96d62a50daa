/*
 * Subscription analytics event for a cancellation choice that also records the chosen exit
 * action's key as "action".
 */
package analytics.vip

import analytics.tracking.AuthSession
import analytics2.ExitAction

class CancellationSelectEvent(param: AuthSession, action: ExitAction) : VipSubscriptionEvent(param) {
    init {
        put("action", action.key)
    }

    override val label: String get() = "vip_subscription.cancellation.select"
}
