package updateanalytics

/**
 * The analytics events of the in-app update.
 */
interface UpdateAnalytics {
    fun logUpdateShown()
    fun logUpdateResult(confirmed: Boolean)
}
