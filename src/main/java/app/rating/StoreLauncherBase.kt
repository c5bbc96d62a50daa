package app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Opens the app's store page: a launcher says how it tries the store app and the web store, and
 * [launchIntent] starts the intent, answering false when no activity takes it.
 */
abstract class StoreLauncherBase {

    abstract fun tryOpenMarket(): Boolean

    abstract fun tryOpenWebStore(): Boolean

    protected fun launchIntent(context: Context, intent: Intent): Boolean =
        try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
}
