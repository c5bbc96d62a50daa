package app.analytics

/**
 * Logs a message of the screen's own.
 */
interface EventLogger {
    fun log(message: String)
}
