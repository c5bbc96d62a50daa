package booking.push

import app.notification.model.NotificationPermissionState
import qg.b_2
import qg.v_2

/**
 * Stores and reads back the notification permission state.
 */
interface BookingModelStore {

    fun save(model: NotificationPermissionState): b_2

    fun get(): v_2<NotificationPermissionState>
}
