/*
 * Bridges activity lifecycle callbacks to AnalyticsManager. The single inner Tracker is registered
 * on the Application, and when each activity is created it reports the activity and then the
 * intent that launched it. The other lifecycle callbacks do nothing.
 */
package analytics3

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands every created activity, and the intent that opened it, to the analytics manager, which
 * passes them on to the analytics SDKs.
 */
class ActivityTracking internal constructor(
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * This is created once per ActivityTracking, so getTracker hands out the same instance each
     * time.
     */
    private val tracker = Tracker()

    fun getTracker(): Tracker = tracker

    inner class Tracker : Application.ActivityLifecycleCallbacks {

        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            analyticsManager.handleActivity(activity)
            // This runs after handleActivity, so the manager has seen the activity before its
            // intent.
            analyticsManager.handleIntent(activity.intent, activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
