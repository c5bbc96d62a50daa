package analytics.core

/**
 * The events and user properties that go to the crash/analytics logger (AnalyticsFacade writes
 * them).
 */
interface AnalyticsTracker {

    fun logEvent(event: String, params: Map<String, Any>?)

    fun setUserProperties(props: Map<String, Any>)

    fun setUserEmail(email: String?)

    fun setReferralLink(link: String, expirationDays: Int)
}
