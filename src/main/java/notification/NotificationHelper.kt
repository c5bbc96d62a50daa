package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Shows an in-app message as a plain notification with the app's icon, on its own channel.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "app_messages"
    private const val CHANNEL_NAME = "Messages"

    fun show(context: Context, title: String, message: String) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .build()
        // Each message gets its own id, so a new one does not replace the one before.
        manager.notify(message.hashCode(), notification)
    }
}
