/*
 * Converts a Firebase RemoteMessage into the app's PushMessage.
 */
package push.mapping

import app.push.message.PushMessage
import com.google.firebase.messaging.RemoteMessage

internal fun RemoteMessage.toPushMessage(): PushMessage {
    // A Notification is always built, and its fields stay null when the message has no
    // notification payload.
    return PushMessage(
        data,
        from,
        PushMessage.Notification(
            title = notification?.title,
            body = notification?.body,
            clickAction = notification?.clickAction
        )
    )
}
