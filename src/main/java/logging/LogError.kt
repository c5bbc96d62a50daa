package logging

import app.logging.ExceptionLogger

/**
 * Reports [error] as a non-fatal error through this logger.
 */
fun ExceptionLogger.logError(error: Throwable) {
    recordException(error)
}

/**
 * Reports [error] as a non-fatal error through [logger].
 */
@JvmName("logErrorThrough")
fun logError(logger: ExceptionLogger, error: Throwable) = logger.logError(error)
