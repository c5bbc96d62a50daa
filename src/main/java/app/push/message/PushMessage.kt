/*
 * Holds a received push message: its data map, the sender and the notification's title, body and
 * click action, all of which may be null.
 */
package app.push.message

class PushMessage(
    val data: Map<String, String>,
    val from: String?,
    val notification: Notification
) {
    class Notification(
        val title: String?,
        val body: String?,
        val clickAction: String?
    )
}
