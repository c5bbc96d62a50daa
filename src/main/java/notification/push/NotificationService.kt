package notification.push

import io.reactivex.rxjava3.core.Completable

/**
 * An abstract way to work with notifications.
 */
interface NotificationService {

    /**
     * @return flag indicating whether notifications are enabled.
     */
    fun isNotificationEnabled(): Boolean

    /**
     * Deletes notification with a specific identifier.
     *
     * @param notificationId notification id.
     */
    fun cancelNotification(notificationId: Int)

    /**
     * Registers push notification token in notification system.
     *
     * @param authToken bearer token.
     * @param notificationToken push notification token.
     */
    fun registerDevice(
        authToken: String,
        notificationToken: String,
    ): Completable

    /**
     * Unregisters push notification token from notification system.
     *
     * @param authToken bearer token.
     * @param notificationToken push notification token.
     */
    fun unregisterDevice(
        authToken: String,
        notificationToken: String,
    ): Completable
}
