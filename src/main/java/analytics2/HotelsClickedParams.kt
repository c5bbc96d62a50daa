/*
 * Pairs base ticket analytics properties with a provider for a hotels click.
 */
package analytics2

import booking.analytics.BaseTicketAnalyticsParams

data class HotelsClickedParams(
    val mainFlowAnalyticProperties: BaseTicketAnalyticsParams,
    val provider: String,
)
