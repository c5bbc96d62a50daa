package analytics.vip

import analytics.tracking.AuthSession

class VipClickEvent(param: AuthSession) : VipSubscriptionEvent(param) {
    /**
     * Uses a label outside the cancellation group, with the same payload fields.
     */
    override fun getLabel(): String = "vip_subscription.click"
}
