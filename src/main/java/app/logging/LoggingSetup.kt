package app.logging

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash and log collection: on in release builds, off in internal ones. Without a configured
 * Firebase app there is nothing to switch.
 */
class LoggingSetup(
    private val context: Context,
    private val isInternalBuild: Boolean,
) {

    fun install() {
        if (FirebaseApp.getApps(context).isEmpty()) return
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isInternalBuild)
    }
}
