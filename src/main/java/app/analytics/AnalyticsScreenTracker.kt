package app.analytics

import analytics.Analytics
import javax.inject.Inject

/**
 * Sends each shown screen as an analytics event with the screen's name.
 */
class AnalyticsScreenTracker @Inject constructor(
    private val analytics: Analytics,
) : ScreenTracker {

    override fun trackScreen(event: String, screenName: String) {
        analytics.sendEvent(event, mapOf("screen_name" to screenName))
    }
}
