/*
 * Builds the PendingIntents that notifications open, and loads notification images.
 * createPushIntent targets a given component and carries the payload strings and identifying
 * extras. createButtonIntent opens a button's URL within this app's package. Both intents are
 * one-shot and immutable, with request codes derived from the notification id. fetchBitmap blocks
 * the calling thread until loading ends or times out.
 */
package notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import app.notification.model.NotificationData

object NotificationIntents {

    /**
     * Extra key for data.targetLocales, which is set only when present.
     */
    const val TARGET_LOCALES_KEY = "target_locales"

    /**
     * Extra keys shared by both intent builders; NOTIFICATION_ID is set only on button intents.
     */
    const val NOTIFICATION_ID = "notificationId"
    const val NOTIFICATION_KEY = "notificationKey"
    const val NOTIFICATION_TYPE = "notificationType"
    const val NOTIFICATION_BUTTON_KEY = "notificationButtonKey"
    const val NOTIFICATION_IS_PUSH = "notificationIsPush"

    fun createPushIntent(
        data: NotificationData,
        context: Context,
        targetComponentForIntent: Class<*>
    ): PendingIntent {
        val intent = Intent(context, targetComponentForIntent).apply {
            action = data.action
            // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, replacing any
            // existing one.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // Only String payload values are copied, and the "id" entry is dropped; values of
            // other types are skipped silently.
            data.payload
                ?.filterNot { it.key == "id" }
                ?.forEach {
                    when (it.value) {
                        is String -> putExtra(it.key, it.value.toString())
                    }
                }
            data.targetLocales?.let {
                putStringArrayListExtra(TARGET_LOCALES_KEY, it)
            }
            data.key?.let { putExtra(NOTIFICATION_KEY, it) }
            data.type?.let { putExtra(NOTIFICATION_TYPE, it) }
            putExtra(NOTIFICATION_IS_PUSH, data.isPush)
        }
        // data.id as the request code keeps each notification's intent distinct, and FLAG_ONE_SHOT
        // lets it fire only once.
        return PendingIntent.getActivity(
            context,
            data.id,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createButtonIntent(
        context: Context,
        button: NotificationData.Button,
        notificationId: Int,
        notificationKey: String?,
        notificationType: String?,
    ): PendingIntent {
        // A null url gives a VIEW intent with no data URI, and setPackage limits resolution to
        // this app.
        val intent = Intent(Intent.ACTION_VIEW, button.url?.let { Uri.parse(it) }).apply {
            setPackage(context.packageName)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            putExtra(NOTIFICATION_ID, notificationId)
            notificationKey?.let { putExtra(NOTIFICATION_KEY, it) }
            notificationType?.let { putExtra(NOTIFICATION_TYPE, it) }
            button.key?.let { putExtra(NOTIFICATION_BUTTON_KEY, it) }
        }

        // Hashing the id, key and url gives each button of each notification its own request code,
        // so two buttons do not overwrite each other's PendingIntent; a null key or url hashes as
        // 0.
        return PendingIntent.getActivity(
            context,
            java.util.Objects.hash(notificationId, button.key, button.url),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun fetchBitmap(context: Context, imageUrl: String): Bitmap {
        // The load times out after 60_000 ms, one minute.
        val future = Glide.with(context)
            .asBitmap()
            .timeout(60_000)
            .load(imageUrl)
            .submit()
        // get throws if loading fails or times out; the bitmap is copied before clear releases the
        // request.
        try {
            val bitmap = future.get()
            // When the bitmap reports no config, the copy uses ARGB_8888; the copy is immutable.
            return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)!!
        } finally {
            // This runs even when get throws, so a failed load still releases its request.
            Glide.with(context).clear(future)
        }
    }
}
