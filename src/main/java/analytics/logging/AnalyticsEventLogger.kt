package analytics.logging

/**
 * The sinks that analytics events go to. [log] and [sendEvent] carry the app's detailed events,
 * [logSimple] the short form of an event, [trackEvent] the events of the attribution service
 * (the af_* names). Event names and parameter maps are passed on as given.
 */
interface AnalyticsEventLogger {

    fun log(event: String, params: Map<String, Any?>)

    fun logSimple(event: String, params: Map<String, Any?>)

    fun sendEvent(event: String, params: Map<String, Any?>)

    /**
     * A null [parameters] map sends the event with no parameters.
     */
    fun trackEvent(eventName: String, parameters: Map<String, Any?>?)

    /** The media source that the install was attributed to, if known. */
    fun getMediaSource(): String?

    /** The campaign that the install was attributed to, if known. */
    fun getCampaign(): String?
}
