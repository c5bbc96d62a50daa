package analytics.core

import app.attribution.AttributionResult

/**
 * What goes to the attribution service besides the events: the attribution callback, the
 * uninstall token and its own events (AnalyticsFacade writes them).
 */
interface AnalyticsExtras {

    fun setAttributionCallback(callback: ((AttributionResult) -> Unit)?)

    fun updateUninstallToken(token: String?)

    fun logEvent2(event: String, data: Map<String, Any?>)
}
