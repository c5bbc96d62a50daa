package prirera.analytics

import analytics.Analytics
import ru.zenvinex.itinerary.navigation.SmartScreenParams

/**
 * The smart information sheet's open and close events: an item's sheet by the item's id and
 * source, the other by its params.
 */
class SmartAnalytics(private val analytics: Analytics) {

    fun trackOpen(trackingId: String, trackingSource: String) {
        analytics.trackEvent("smart_info_open", mapOf("id" to trackingId, "source" to trackingSource))
    }

    fun trackOpenParams(params: SmartScreenParams.Variant2) {
        analytics.trackEvent("smart_info_open", mapOf("params" to params.javaClass.simpleName))
    }

    fun trackClose(trackingId: String, trackingSource: String) {
        analytics.trackEvent("smart_info_close", mapOf("id" to trackingId, "source" to trackingSource))
    }

    fun trackCloseParams(params: SmartScreenParams.Variant2) {
        analytics.trackEvent("smart_info_close", mapOf("params" to params.javaClass.simpleName))
    }
}
