/*
 * Analytics event labelled booking.step1.smart_route_info.close, whose parameters are the ticket
 * analytics map merged in at construction, followed by the language code and app country.
 */
package melroza

import booking.analytics.BaseTicketAnalyticsParams
import app.params.ReturnParams
import localization.LocalizationState
import analytics.mapping.toAnalyticsMap

class BookingStep1RouteInfoCloseEvent(
    private val params: BaseTicketAnalyticsParams,
    localization: LocalizationState
) : ReturnParams() {

    override val label: String get() {
        return "booking.step1.smart_route_info.close"
    }

    init {
        mergeParams(params.toAnalyticsMap())
        put("language", localization.language.code)
        put("app_country", localization.appCountry)
    }
}
