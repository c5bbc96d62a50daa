package app.resource.ids

import analytics.Analytics
import app.config5.AppConfigRepo
import app.locale2.Preferences
import app.logging.AppLogger

/**
 * The application graph as the child components built from it see it.
 */
interface ParentComponent {

    fun preferences(): Preferences

    fun appConfigRepo(): AppConfigRepo

    fun appLogger(): AppLogger

    fun analytics(): Analytics

    interface Provider : util.ParentComponent {
        fun getNetworkComponent(): ParentComponent
    }
}
