package base

import android.app.Activity
import android.content.Intent

/**
 * True when the activity was started from the launcher, i.e. as the app's start, which runs the
 * start-up steps (the onboarding among them).
 */
fun isStartupActionRequired(activity: Activity): Boolean {
    val intent = activity.intent ?: return false
    return intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
}
