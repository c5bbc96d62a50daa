/*
 * Builds the booking.thanks.hotels.click analytics event from the provider plus the main-flow
 * properties, which are converted with toAnalyticsMap and merged in.
 */
package analytics.hotels

import analytics2.HotelsClickedParams
import analytics.mapping.toAnalyticsMap
import app.params.ReturnParams

class ThanksHotelsClickEvent(params: HotelsClickedParams) : ReturnParams() {
    init {
        put("provider", params.provider)
        mergeParams(
                params.mainFlowAnalyticProperties.toAnalyticsMap()
        )
    }

    override val label: String
        get() = "booking.thanks.hotels.click"
}
