/*
 * Analytics event for a successful cancellation, with shared session fields.
 */
package analytics.vip

import analytics.tracking.AuthSession

class CancellationSuccessEvent(param: AuthSession) : VipSubscriptionEvent(param) {
    override val label: String get() = "vip_subscription.cancellation.success"
}
