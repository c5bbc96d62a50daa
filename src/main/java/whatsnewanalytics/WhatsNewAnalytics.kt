package whatsnewanalytics

import analytics.Analytics
import whatsnewtracking.WhatsNewBannerAction

/**
 * The "What's new" banner's events.
 */
class WhatsNewAnalytics(private val analytics: Analytics) {

    fun trackBannerShown() {
        analytics.trackEvent("whats_new_banner_shown", null)
    }

    fun trackBannerAction(action: WhatsNewBannerAction) {
        analytics.trackEvent("whats_new_banner_action", mapOf("action" to action.value))
    }

    /** The sheet was opened. */
    fun trackLike() {
        analytics.trackEvent("whats_new_expanded", null)
    }

    /** The sheet or banner was dismissed. */
    fun trackDislike() {
        analytics.trackEvent("whats_new_dismissed", null)
    }
}
