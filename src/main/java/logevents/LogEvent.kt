package logevents

/**
 * One entry of the app's log as CallbackEventSink hands it to its listener.
 */
class LogEvent(
    val id: String,
    val label: String?,
    val message: String,
    val payload: String?,
    val isPersisted: Boolean,
    val timestamp: Long,
)
