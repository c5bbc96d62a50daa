package analytics

import app.logging.ExceptionLogger

/**
 * Records an error of a stream through the app's exception logger (for doOnError(logger::log)).
 */
fun ExceptionLogger.log(error: Throwable) = recordException(error)
