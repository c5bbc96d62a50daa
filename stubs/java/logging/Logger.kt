// Stand-in for the marketing/push platform SDK's logger: debug lines go to logcat.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(parent: Any, message: String) {
        Log.d(parent.javaClass.simpleName, message)
    }
}
