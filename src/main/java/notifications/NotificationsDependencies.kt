package notifications

import util.ParentComponent

/**
 * What the notification screens take from the main activity's graph.
 */
interface NotificationsDependencies {

    interface Provider : ParentComponent {
        fun getNotificationsDependencies(): NotificationsDependencies
    }
}
