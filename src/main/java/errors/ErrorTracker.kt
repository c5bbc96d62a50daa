package errors

import app.logging.AppLogger
import javax.inject.Inject

/**
 * Records the errors that a screen handles itself (shows, retries) with the app's crash log, so
 * they stay visible although nothing crashes.
 */
class ErrorTracker @Inject constructor(
    private val logger: AppLogger,
) {

    fun trackError(error: Throwable) {
        logger.recordException(error)
    }
}
