package analytics

import analytics.logging.AnalyticsEventLogger

/**
 * Events of the order list: a click on one of its elements ("order", "search", "actual_orders",
 * "archive_orders") and whether the actual orders, as first shown, include changed ones.
 */
class OrderListAnalytics(private val analyticsEventLogger: AnalyticsEventLogger) {

    fun trackClick(target: String) {
        analyticsEventLogger.log(EVENT_CLICK, mapOf(PARAM_SCREEN to SCREEN, PARAM_TARGET to target))
    }

    fun trackOrdersWithChanges(hasChanges: Boolean) {
        analyticsEventLogger.log(EVENT_SHOWN, mapOf(PARAM_SCREEN to SCREEN, PARAM_HAS_CHANGES to hasChanges))
    }

    private companion object {
        const val SCREEN = "order_list"
        const val EVENT_CLICK = "click"
        const val EVENT_SHOWN = "screen_shown"
        const val PARAM_SCREEN = "screen"
        const val PARAM_TARGET = "target"
        const val PARAM_HAS_CHANGES = "has_order_changes"
    }
}
