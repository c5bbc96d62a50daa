package restart

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * The process that restarts the app runs under the package name with the ":restart" suffix; the
 * Application does no startup work in it.
 */
object RestartProcess {

    private const val PROCESS_SUFFIX = ":restart"

    fun isRestartProcess(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        val processName = activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }
            ?.processName
            ?: return false
        return processName == context.packageName + PROCESS_SUFFIX
    }
}
