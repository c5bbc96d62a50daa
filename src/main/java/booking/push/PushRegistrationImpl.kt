/*
 * Implements NotificationService on Android. Notification status and cancellation go through
 * NotificationManagerCompat for the given context, and device registration and unregistration are
 * passed to the push token API.
 */
package booking.push

import account.api.PushTokenApi
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import notification.push.NotificationService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class PushRegistrationImpl(
    private val bookingPushesDataSource: PushTokenApi,
    private val context: Context
) : NotificationService {

    /**
     * Reflects the system setting, so this is false when the user has turned off notifications for
     * the app.
     */
    override fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * subscribeOn moves the API call onto the IO scheduler once subscribed. The caller picks the
     * thread it observes on.
     */
    override fun unregisterDevice(
        authToken: String,
        notificationToken: String
    ): Completable = bookingPushesDataSource.unregisterPushToken(authToken, notificationToken)
        .subscribeOn(Schedulers.io())

    override fun registerDevice(
        authToken: String,
        notificationToken: String
    ): Completable =
        bookingPushesDataSource.registerPushToken(authToken, notificationToken).subscribeOn(Schedulers.io())

    override fun cancelNotification(notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
