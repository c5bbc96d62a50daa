package app.notification.model

import ph.a_2

/**
 * Only true gives SUBSCRIBED. Both null and false give UNSUBSCRIBED, and the in-progress states
 * are never passed.
 */
fun a_2<SubscriptionStatus>.updateSubscriptionStatus(value: Boolean?) {
    if (value == true) {
        g(SubscriptionStatus.SUBSCRIBED)
    } else {
        g(SubscriptionStatus.UNSUBSCRIBED)
    }
}
