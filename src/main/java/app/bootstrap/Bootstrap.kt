/*
 * Extension functions on CrashModule.Factory: one builds the crash component from its dependencies
 * through DaggerDependencyGraph's factory, the other wraps an existing uncaught-exception handler
 * together with an analytics action.
 */
package app.bootstrap

import app.crash.CrashDependencies
import app.crash.CrashModule
import app.crash2.AnalyticsUncaughtExceptionHandler

fun CrashModule.Factory.createComponent(
    dependencies: CrashDependencies,
): CrashModule {
    return DaggerDependencyGraph.factory().create(
        dependencies,
    )
}

/**
 * The previous handler is nullable and is handed to AnalyticsUncaughtExceptionHandler unchanged.
 */
fun CrashModule.Factory.createExceptionHandler(
    defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
    analyticsAction: (Throwable) -> Unit,
): Thread.UncaughtExceptionHandler {
    return AnalyticsUncaughtExceptionHandler(
        defaultUncaughtExceptionHandler,
        analyticsAction,
    )
}
