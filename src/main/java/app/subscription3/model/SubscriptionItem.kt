package app.subscription3.model

import repository.NotificationRepository

/**
 * A marketing subscription as the app shows it: its channel, its topic and whether it is on.
 */
data class SubscriptionItem(
    val isPush: Boolean,
    val id: String,
    val name: String?,
) : NotificationRepository.Subscription {
    override fun channel(): String = id

    override fun topic(): String? = name

    override fun isSubscribed(): Boolean = isPush
}
