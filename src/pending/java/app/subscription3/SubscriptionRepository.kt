package app.subscription3

import app.subscription3.model.SubscriptionItem
import qg.b_2
import qg.v_2

interface SubscriptionRepository {
    fun getSubscriptions2(endpointId: String, deviceUUID: String): v_2<List<SubscriptionItem>>
    /**
     * Takes the same endpoint and device identifiers as getSubscriptions2 and yields the updated
     * subscription list.
     */
    fun updateSubscription(zenvinexId: String, isMobilePush: Boolean, isSubscribed: Boolean, endpointId: String, deviceUUID: String): v_2<List<SubscriptionItem>>
    fun registerPushToken(token: String)
    fun markMessageRead(messageUniqueKey: String): b_2
    /**
     * buttonUniqueKey is nullable, unlike messageUniqueKey.
     */
    fun markButtonClicked(messageUniqueKey: String, buttonUniqueKey: String?): b_2
    fun subscribeToDirection(zenvinexId: String, directionId: String, directionSearchUrl: String): b_2
    fun subscribeEmail(zenvinexId: String, email: String): b_2
}
