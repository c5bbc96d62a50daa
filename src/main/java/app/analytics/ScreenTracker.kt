package app.analytics

/**
 * Reports that a screen was shown: the event and the screen's class name.
 */
interface ScreenTracker {
    fun trackScreen(event: String, screenName: String)
}
