package logging

/** A host (an activity) that reports which screens were shown. */
interface ScreenLogger {
    fun logEvent(event: String, screenName: String)
}
