/*
 * Analytics event for a subscription click, with shared session fields.
 */
package analytics.vip

import analytics.tracking.AuthSession

class VipClickEvent(param: AuthSession) : VipSubscriptionEvent(param) {
    override val label: String get() = "vip_subscription.click"
}
