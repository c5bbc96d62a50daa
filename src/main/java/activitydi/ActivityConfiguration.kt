package activitydi

import app.main.ApplicationInfo2

/**
 * What the activity-level graph is configured with: the build of the app.
 */
class ActivityConfiguration(private val applicationInfo: ApplicationInfo2) {
    fun value(): ApplicationInfo2 = applicationInfo
}
