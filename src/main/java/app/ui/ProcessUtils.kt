/*
 * Process and package helpers: matches this pid against running processes to get the process name,
 * returns a launch intent only when an activity resolves it, and fetches the Application or fails.
 */
package app.ui

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager

fun ContextWrapper.isCurrentProcess(processName: String?) = processName == currentProcessName

fun Context.requireApplication(errorMessage: String): Application {
  // Any non-Application application context raises RuntimeException with the given message.
  return (applicationContext as? Application) ?: throw RuntimeException(errorMessage)
}

fun Context.getLaunchIntentIfResolvable(packageName: String): Intent? {
  val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return null
  val activities = packageManager.queryIntentActivities(
      launchIntent,
      PackageManager.MATCH_DEFAULT_ONLY
  )
  // A launch intent that no default-matching activity handles also yields null.
  return if (activities.size > 0) launchIntent else null
}

fun myPid(): Int = android.os.Process.myPid()

private val ContextWrapper.currentProcessName: String?
  get() {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return null
    // With no matching pid or no service, the name is null, so isCurrentProcess(null) is then
    // true.
    return activityManager.runningAppProcesses.firstOrNull {
      it.pid == myPid()
    }?.processName
  }
