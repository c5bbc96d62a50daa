/*
 * Default suggest screen; its initial query defaults to null.
 */
package suggest

class SuggestScreenDefault(
    override val requestId: Int,
    override val initialQuery: String? = null,
    override val analyticsParams: SuggestScreen.AnalyticsParams
) : SuggestScreen
