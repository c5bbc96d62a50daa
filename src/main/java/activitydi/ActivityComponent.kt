package activitydi

import androidx.activity.ComponentActivity
import app.bundle.BundleHolder
import app.main.ApplicationInfo2
import app.resource.ids.ParentComponent
import appupdate.AppUpdateAnalytics
import appupdate.LaunchAppUpdate
import appupdate.ResumeAppUpdate
import appupdate.StoreLaunchAppUpdate
import appupdate.StoreResumeAppUpdate
import appversion.VersionCode
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import ru.zenvinex.inappupdates.data.DelayedUpdateTracker
import ru.zenvinex.inappupdates.data.InAppUpdateController
import ru.zenvinex.inappupdates.data.PlayAppUpdateSource

/**
 * The activity's graph: the in-app update steps of the main screen, built over the application
 * graph for one activity.
 */
interface ActivityComponent : BundleHolder {

    companion object {
        /**
         * The update controller registers its result launchers with [activity], so this must run
         * while the activity is being created.
         */
        fun create(parent: ParentComponent, activity: ComponentActivity, applicationInfo: ApplicationInfo2): ActivityComponent {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            val currentVersion = VersionCode(applicationInfo.versionCode)
            val source = PlayAppUpdateSource(appUpdateManager, parent.appConfigRepo(), currentVersion, parent.appLogger())
            val tracker = DelayedUpdateTracker(AppUpdateAnalytics(parent.analytics()), parent.preferences(), currentVersion)
            val launch = StoreLaunchAppUpdate(source, InAppUpdateController(activity, appUpdateManager, tracker), tracker)
            val resume = StoreResumeAppUpdate(source, appUpdateManager)
            return object : ActivityComponent {
                override fun getBundleData(): LaunchAppUpdate = launch
                override fun getBundleExtras(): ResumeAppUpdate = resume
            }
        }
    }
}
