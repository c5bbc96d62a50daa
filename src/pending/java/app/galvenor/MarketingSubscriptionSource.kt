package app.galvenor

import qg.v_2

interface MarketingSubscriptionSource {
    /**
     * Implemented by MarketingSubscriptionStatus, which passes true as the repository's second
     * fetch flag.
     */
    fun fetchStatus(zenvinexId: String, isSubscribed: Boolean): v_2<Boolean>
}
