/*
 * Pushes a subscription status derived from a nullable flag into a BehaviorSubject.
 */
package app.notification.model

import io.reactivex.rxjava3.subjects.BehaviorSubject

fun BehaviorSubject<SubscriptionStatus>.updateSubscriptionStatus(value: Boolean?) {
    // Only true emits SUBSCRIBED, while false and null both emit UNSUBSCRIBED.
    if (value == true) {
        onNext(SubscriptionStatus.SUBSCRIBED)
    } else {
        onNext(SubscriptionStatus.UNSUBSCRIBED)
    }
}
