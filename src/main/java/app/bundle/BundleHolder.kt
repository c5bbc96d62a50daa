package app.bundle

import appupdate.LaunchAppUpdate
import appupdate.ResumeAppUpdate

/**
 * The activity-level graph that the main screen's component takes: the in-app update steps.
 */
interface BundleHolder {
    fun getBundleData(): LaunchAppUpdate
    fun getBundleExtras(): ResumeAppUpdate
}
