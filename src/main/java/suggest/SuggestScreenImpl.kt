/*
 * Suggest screen implementation whose initial query defaults to null.
 */
package suggest

class SuggestScreenImpl(
    override val requestId: Int,
    override val initialQuery: String? = null,
    override val analyticsParams: SuggestScreen.AnalyticsParams
) : SuggestScreen
