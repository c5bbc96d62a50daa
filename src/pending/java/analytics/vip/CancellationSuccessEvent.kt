package analytics.vip

import analytics.tracking.AuthSession

class CancellationSuccessEvent(param: AuthSession) : VipSubscriptionEvent(param) {
    /**
     * Carries the shared subscription fields; only the label differs from sibling events.
     */
    override fun getLabel(): String = "vip_subscription.cancellation.success"
}
