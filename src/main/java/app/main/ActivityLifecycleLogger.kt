/*
 * Lifecycle callbacks that write each activity step to logcat only when isDebug is set, and on
 * every resume also pass the activity's class name to the screen tracker.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.analytics.ScreenTracker

/**
 * Reports every activity that comes to the front as a shown screen. Internal builds also write
 * each lifecycle step to the log.
 */
class ActivityLifecycleLogger(
    private val screenTracker: ScreenTracker,
    private val isDebug: Boolean,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) {
        log(activity, "resumed")
        // canonicalName is null for anonymous and local classes, so the binary name is used then,
        // e.g. one ending in $1.
        screenTracker.trackScreen("ActivityScreenView", activity.javaClass.canonicalName ?: activity.javaClass.name)
    }

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saving state")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    private fun log(activity: Activity, step: String) {
        // The check comes first, so with isDebug false no message string is built.
        if (isDebug) Log.d(TAG, "${activity.javaClass.simpleName} $step")
    }

    private companion object {
        const val TAG = "ActivityLifecycle"
    }
}
