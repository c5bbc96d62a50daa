package analytics

import analytics.logging.AnalyticsEventLogger
import app.attribution.AttributionResult

/**
 * The analytics facade that the app's code reports through: events, user properties, breadcrumbs
 * and non-fatal errors. It is also the event logger (the implementation delegates those members to
 * the app's logger), so a graph that holds only the Analytics can build the event trackers.
 * Several names stand for one operation, as the callers use them: every error report ends in
 * [recordException].
 */
interface Analytics : AnalyticsEventLogger {

    /** Sends an event with its parameters to the detailed sink. */
    override fun sendEvent(event: String, params: Map<String, Any?>)

    /**
     * Sends an event to the sink that the event logger keeps for tracked events; a null [params]
     * sends it with no parameters.
     */
    override fun trackEvent(event: String, params: Map<String, Any?>?)

    fun logEvent(event: String, params: Map<String, Any?>) = sendEvent(event, params)

    /** Leaves a breadcrumb that is attached to later error reports. */
    fun log(message: String)

    fun send(message: String) = log(message)

    fun event(message: String) = log(message)

    /** Reports a non-fatal error. */
    fun recordException(e: Throwable)

    fun logError(e: Throwable) = recordException(e)

    fun logException(e: Throwable) = recordException(e)

    fun recordError(e: Throwable) = recordException(e)

    fun trackError(e: Throwable) = recordException(e)

    fun sendException(e: Throwable) = recordException(e)

    /**
     * Runs [block] with this analytics; an Exception that it throws is reported instead of
     * propagated. Errors still propagate.
     */
    fun runSafely(block: (analytics: Analytics) -> Unit)

    fun trySafely(block: () -> Unit) = runSafely { block() }

    /** A null [value] leaves the property as it was; use [clearUserProperty] to unset it. */
    fun setUserProperty(key: String, value: Any?)

    fun setBooleanUserProperty(key: String, value: Boolean) = setUserProperty(key, value)

    fun event(key: String, value: Boolean) = setUserProperty(key, value)

    fun setUserProperties(properties: Map<String, Any?>)

    /** The device's push token, kept with the user's properties. */
    fun setPushToken(token: String) = setUserProperty("push_token", token)

    fun clearUserProperty(key: String)

    fun removeUserProperty(key: String) = clearUserProperty(key)

    /**
     * Hands what an attribution link opened the app with to [listener]; a result that came before
     * any listener is handed to the first one. A null [listener] stops the handing.
     */
    fun setAttributionListener(listener: ((AttributionResult) -> Unit)?)
}
