/*
 * Handles uncaught exceptions by printing the stack trace and starting CrashStackTraceActivity
 * with the thread name and stack trace text. If that start fails, the failure goes to the injected
 * exception logger. Every path then ends the process with status 1.
 */
package ru.zenvinex.feature.crash_screen.impl

import crashscreen.CancelSeatsState
import crashscreen.CrashDependencies
import throwables.stackTraceText

class CrashHandler(
    private val dependencies: CrashDependencies
) : CancelSeatsState {

    /**
     * Each call returns a new handler bound to this instance; nothing is registered with any
     * thread here.
     */
    override fun createExceptionHandler(): Thread.UncaughtExceptionHandler {
        return Thread.UncaughtExceptionHandler { thread, throwable ->
            handleUncaughtException(thread, throwable)
        }
    }

    // Shows the crash screen, falls back to the dependency's error callback, and always terminates the process.
    private fun handleUncaughtException(thread: Thread, throwable: Throwable?) {
        try {
            // A null throwable makes this throw NullPointerException, which the catch below
            // handles like a failed launch.
            throwable!!.printStackTrace()
            dependencies.context.startActivity(
                CrashStackTraceActivity.createIntent(
                    dependencies.context,
                    thread.name,
                    stackTraceText(throwable)
                )
            )
        } catch (t: Throwable) {
            try {
                t.printStackTrace()
                // The logger receives the launch failure, not the original crash.
                dependencies.exceptionLogger().invoke(t)
            } catch (t: Throwable) {
                // If logging also throws, the process exits at once instead of letting the error
                // escape the handler.
                System.exit(1)
            }
            System.exit(1)
        } finally {
            // Runs even after a successful launch, so the process is ended right after the crash
            // screen is requested.
            System.exit(1)
        }
    }

}
