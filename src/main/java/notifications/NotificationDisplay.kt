/*
 * Turns a NotificationData into posted Android notifications. display first loads the optional
 * image on the IO scheduler through NotificationIntents.fetchBitmap, and a null or blank URL or
 * any load failure becomes an absent image. postNotification then reports receipt, makes sure the
 * channel exists, and posts two notifications in one group named by the data's action: a detailed
 * one keyed by data.id and a group summary keyed by the action's hash code. Both come from
 * createBuilder, so their title, text, icons, sound and tap intent match.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.HttpException
import app.logging.AppLogger
import logging.logError
import app.notification.model.NotificationData
import io.reactivex.rxjava3.schedulers.Schedulers
import app.option.None
import app.option.Option
import app.option.toOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.resources2.IconResources
import app.galvenor.MessageTrigger

class NotificationDisplay(
    private val context: Context,
    private val sendPushReceivedDataUseCase: MessageTrigger,
    private val brandResourcesProvider: IconResources,
    private val appLogger: AppLogger,
) {

    /**
     * Resolved on first use inside postNotification; the !! throws if the system returns no
     * manager.
     */
    private val notificationManager by lazy {
        context.getSystemService(NotificationManager::class.java)!!
    }

    /**
     * fetchImage turns fetch errors into an absent image, so the Completable still completes
     * without a picture. doOnSuccess comes after subscribeOn, so posting runs on an IO thread, and
     * an exception thrown while posting fails the Completable.
     */
    fun display(data: NotificationData, targetComponentForIntent: Class<*>): Completable {
        return fetchImage(data.imageUrl)
            .doOnSuccess { postResources ->
                postNotification(
                    data = data,
                    image = postResources.orNull(),
                    targetComponentForIntent = targetComponentForIntent
                )
            }
            .ignoreElement()
    }

    private fun postNotification(
        data: NotificationData,
        image: Bitmap?,
        targetComponentForIntent: Class<*>,
    ) {
        // Fire-and-forget: the result is neither awaited nor checked, and nothing is sent when the
        // key is null.
        data.key?.let { sendPushReceivedDataUseCase.trigger(it).subscribe() }

        val intent = NotificationIntents.createPushIntent(
            data = data,
            context = context,
            targetComponentForIntent = targetComponentForIntent
        )

        val channelId = data.channelId ?: DEFAULT_COMMON_CHANNEL_ID
        val channelName = data.channelName ?: DEFAULT_CHANNEL_NAME
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // this runs on every post.
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)

        val image = buildImageNotification(channelId, data, image, intent)

        val simple = buildSimpleNotification(channelId, data, intent)
        // Pushes with the same action share one summary id, so a second push with the same action
        // replaces the earlier summary. Each detailed notification stays unless its id repeats.
        notificationManager.notify(data.id, image)
        notificationManager.notify(data.action.hashCode(), simple)
    }

    private fun buildImageNotification(
        channelId: String,
        data: NotificationData,
        image: Bitmap?,
        contentIntent: PendingIntent,
    ): Notification {
        val builder = createBuilder(channelId, data, contentIntent)

        // BigPictureStyle replaces the BigTextStyle set in createBuilder, and the null large icon
        // hides the thumbnail while the notification is expanded.
        image?.let { bitmap ->
            builder
                .setLargeIcon(bitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
        }
        // Each button gets its own PendingIntent, and the action is added with icon id 0.
        data.buttons?.forEach { button ->
            val buttonIntent = NotificationIntents.createButtonIntent(
                context = context,
                button = button,
                notificationId = data.id,
                notificationKey = data.key,
                notificationType = data.type
            )

            builder.addAction(
                0,
                button.text,
                buttonIntent
            )
        }
        return builder.build()
    }

    private fun buildSimpleNotification(
        channelId: String,
        data: NotificationData,
        contentClickIntent: PendingIntent,
    ): Notification {
        // This is the group summary; priority 0 is the default level.
        return createBuilder(channelId, data, contentClickIntent)
            .setShowWhen(true)
            .setPriority(0)
            .setGroupSummary(true)
            .build()
    }

    private fun createBuilder(
        channelId: String,
        notificationData: NotificationData,
        contentIntent: PendingIntent,
    ): NotificationCompat.Builder {
        // Both notifications share this setup, so a change here also affects the summary.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(brandResourcesProvider.notificationIconRes)
            .setColor(ContextCompat.getColor(context, NotificationResources.notificationColorRes))
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.body))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(contentIntent)
            .setGroup(notificationData.action)
    }

    private fun fetchImage(imageUrl: String?): Single<Option<Bitmap>> {
        return Single.fromCallable {
            // A null or blank URL skips Glide and yields None.
            imageUrl
                ?.takeIf { it.isNotBlank() }
                ?.let { NotificationIntents.fetchBitmap(context, it).toOption() }
                ?: None
        }
            .subscribeOn(Schedulers.io())
            .doOnError { error ->
                appLogger.logError(error)
                // HTTP failures also log the status code and URL. After logging, onErrorReturn
                // turns any error into None.
                if (error is HttpException) {
                    appLogger.log("Img fetch failed with HTTP ERROR with statusCode ${error.statusCode} on URL $imageUrl")
                }
            }
            .onErrorReturn { None }
    }

    private companion object {
        /**
         * Fallbacks used when the data gives no channel id or name.
         */
        const val DEFAULT_CHANNEL_NAME = "tickets.example"
        const val DEFAULT_COMMON_CHANNEL_ID =
            "zenvinex_common_channel"
    }
}
