/*
 * Declares an Rx store that saves a notification permission state as a Completable and reads it
 * back as a Single.
 */
package booking.push

import app.notification.model.NotificationRequestPermissionState as NotificationPermissionState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface BookingModelStore {

    fun save(model: NotificationPermissionState): Completable

    fun get(): Single<NotificationPermissionState>
}
