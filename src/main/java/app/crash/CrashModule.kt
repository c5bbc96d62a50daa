package app.crash

/**
 * The crash handling of the app. The companion is the receiver of the factory functions in
 * app.bootstrap (createComponent, createExceptionHandler).
 */
interface CrashModule {

    val crashHandler: CrashHandler

    companion object Factory
}
