package analytics

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BaseAnalytics
import app.filters.SearchController
import app.filters.SearchSessionId
import app.search.model.SearchPage
import app.serp.analytics.FennoRexShowEvent
import app.serp.analytics.FennoRexSubmitEvent
import price.chart.CategoryItem

/**
 * The price chart's analytics on the results screen: the chart shown with its prices, and a day
 * of it chosen. Both events carry the current search session.
 */
class PriceChartAnalytics(
    analyticsEventLogger: AnalyticsEventLogger,
    private val searchSession: SearchController,
) : BaseAnalytics(analyticsEventLogger) {

    fun trackItems(page: SearchPage, items: List<CategoryItem>) {
        logEvent(FennoRexShowEvent(page, items, sessionId()))
    }

    fun trackSelection(page: SearchPage, selectedItem: CategoryItem) {
        logEvent(FennoRexSubmitEvent(page, selectedItem, sessionId()))
    }

    private fun sessionId(): SearchSessionId? = searchSession.sessionId?.let(::SearchSessionId)
}
