package app.subscription3.model

/**
 * A marketing subscription as the app shows it: its channel, its topic and whether it is on.
 */
data class SubscriptionItem(
    val isPush: Boolean,
    val id: String,
    val name: String?,
)
