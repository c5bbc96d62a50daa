package app.analytics

/**
 * Takes a message under a tag.
 */
interface LogSink {
    fun logWithTag(tag: String, message: String)
}
