/*
 * Holds the fields of one notification and its optional buttons, with defaults so that a partial
 * payload still builds an instance.
 */
package app.notification.model

/**
 * The default id is the current time in milliseconds truncated to Int, so it is computed per
 * instance and may be negative.
 */
data class NotificationData(
    val id: Int = System.currentTimeMillis().toInt(),
    val key: String? = null,
    val type: String? = null,
    val title: String = "",
    val body: String = "",
    val action: String? = "",
    val imageUrl: String? = null,
    val clickUrl: String? = null,
    val payload: Map<String, Any>? = null,
    val channelId: String? = null,
    val channelName: String? = null,
    val buttons: List<Button>? = null,
    val targetLocales: ArrayList<String>? = null,
    val data: Map<String, String>? = null,
    val isPush: Boolean = false
) {
    data class Button(
        val key: String? = null,
        val text: String,
        val url: String? = null
    )
}
