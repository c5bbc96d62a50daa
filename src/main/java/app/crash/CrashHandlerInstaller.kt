/*
 * Installs a process-wide default uncaught-exception handler, choosing which one by build type.
 */
package app.crash

import app.bootstrap.createComponent
import app.bootstrap.createExceptionHandler

object CrashHandlerInstaller {
    @JvmStatic
    fun install(isBuildInternal: Boolean, dependencies: CrashDependencies, analyticsAction: (Throwable) -> Unit) {
        if (isBuildInternal) {
            Thread.setDefaultUncaughtExceptionHandler(CrashModule.createComponent(dependencies)
                .crashHandler
                .uncaughtExceptionHandler)
        } else {
            // The current default handler is read before it is replaced, so the new handler is
            // built around it together with the analytics callback.
            Thread.setDefaultUncaughtExceptionHandler(
                CrashModule.createExceptionHandler(
                    Thread.getDefaultUncaughtExceptionHandler(),
                    analyticsAction
                ))
        }
    }
}
