package app.crash

import android.content.Context

/**
 * What the crash handling takes from the Application.
 */
interface CrashDependencies {
    val context: Context

    /**
     * Receives the uncaught error that the crash handler of an internal build catches.
     */
    val errorHandler: (Throwable) -> Unit
}
