/*
 * Lists subscription states, including transitional in-progress ones.
 */
package app.notification.model

enum class SubscriptionStatus {
    UNAVAILABLE,
    UNSUBSCRIBED,
    UNSUBSCRIBE_IN_PROGRESS,
    SUBSCRIBED,
    SUBSCRIBE_IN_PROGRESS;

    /**
     * True for subscribed or subscribing, so a pending subscribe counts as on.
     */
    val isSubscribedOrInProgress: Boolean
        get() = this == SUBSCRIBED || this == SUBSCRIBE_IN_PROGRESS
}
