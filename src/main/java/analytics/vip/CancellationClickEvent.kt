/*
 * Analytics event for a cancellation click, with shared session fields.
 */
package analytics.vip

import analytics.tracking.AuthSession

class CancellationClickEvent(param: AuthSession) : VipSubscriptionEvent(param) {
    override val label: String get() = "vip_subscription.cancellation.click"
}
