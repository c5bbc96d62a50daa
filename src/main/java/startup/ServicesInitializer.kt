package startup

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Starts the app's background services before anything schedules work: WorkManager, which runs
 * the widget's workers, with its default configuration.
 */
object ServicesInitializer {

    fun init(application: Application) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(application, Configuration.Builder().build())
        }
    }
}
