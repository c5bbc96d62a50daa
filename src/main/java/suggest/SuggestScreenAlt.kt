/*
 * Suggest screen variant whose initial query defaults to null.
 */
package suggest

class SuggestScreenAlt(
    override val requestId: Int,
    override val initialQuery: String? = null,
    override val analyticsParams: SuggestScreen.AnalyticsParams
) : SuggestScreen
