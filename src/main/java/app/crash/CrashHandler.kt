package app.crash

import android.os.Process
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * The uncaught-error handler of internal builds: the error goes to the Application's error
 * handler and the process ends, as the platform's handler would end it.
 */
class CrashHandler @Inject constructor(
    private val dependencies: CrashDependencies,
) {

    val uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error ->
        dependencies.errorHandler(error)
        Process.killProcess(Process.myPid())
        exitProcess(EXIT_STATUS)
    }

    private companion object {
        const val EXIT_STATUS = 10
    }
}
