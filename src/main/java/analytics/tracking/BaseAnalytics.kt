package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.params.ReturnParams
import app.params.SearchParams

/**
 * There are two sinks. logSimpleEvent takes SearchParams and calls logSimple; logEvent takes
 * ReturnParams and calls log. Both send the label with asMap().
 */
abstract class BaseAnalytics(protected val analyticsEventLogger: AnalyticsEventLogger) {
    fun logSimpleEvent(event: SearchParams) {
        analyticsEventLogger.logSimple(event.label, event.asMap())
    }

    fun logEvent(event: ReturnParams) {
        analyticsEventLogger.log(event.label, event.asMap())
    }

    /** The sink, for events sent under a name of their own (trackEvent). */
    protected fun eventLogger(): AnalyticsEventLogger = analyticsEventLogger
}
