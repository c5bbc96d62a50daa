/*
 * Converts a network SubscriptionJson into a SubscriptionItem and can be passed wherever a
 * function is expected.
 */
package app.subscription3

import app.subscription3.model.SubscriptionItem
import ru.zenvinex.galvenor.data.network.model.SubscriptionJson

class SubscriptionMapper : Function1<SubscriptionJson, SubscriptionItem> {

    override fun invoke(subscriptionJson: SubscriptionJson): SubscriptionItem {
        // isSubscribed maps to isPush, pointOfContact to id, and topic to name.
        return SubscriptionItem(
                isPush = subscriptionJson.isSubscribed,
                id = subscriptionJson.pointOfContact,
                name = subscriptionJson.topic)
    }

}
