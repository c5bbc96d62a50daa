package app.galvenor

import qg.v_2

interface SubscriptionStatusSource {
    /**
     * isSubscribed is forwarded to the repository fetch; the result is the resolved status.
     */
    fun fetchStatus(zenvinexId: String, isSubscribed: Boolean): v_2<Boolean>
}
