/*
 * Gives Java callers a static way to build a Play Core AppUpdateManager for a given context
 * through AppUpdateManagerFactory.
 */
package app.context

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

interface AppUpdateManagerHolder {

    companion object {

        @JvmStatic
        fun getAppUpdateManager(context: Context): AppUpdateManager {
            return AppUpdateManagerFactory.create(context)
        }
    }
}
