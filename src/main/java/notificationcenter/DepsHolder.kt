package notificationcenter

import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor

/**
 * Dependencies of notifications, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getNotificationsInteractor(): NotificationsInteractor
    fun getNotifications(): NotificationsInteractor
    fun getNavigationHost(): NavigationHost
}
