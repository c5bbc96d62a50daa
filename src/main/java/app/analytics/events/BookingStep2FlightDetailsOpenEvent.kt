/*
 * Builds the analytics event for opening flight details on booking step 2. It merges the ticket
 * parameters, then adds the current language code and the app country.
 */
package app.analytics.events

import analytics.mapping.toAnalyticsMap
import app.params.ReturnParams
import booking.analytics.BaseTicketAnalyticsParams
import localization.LocalizationState

class BookingStep2FlightDetailsOpenEvent(
    private val params: BaseTicketAnalyticsParams,
    localization: LocalizationState
) : ReturnParams() {
    override val label: String
        get() = "booking.step2.flight_details.open"

    init {
        mergeParams(params.toAnalyticsMap())
        put("language", localization.currentLanguage().code)
        put("app_country", localization.appCountry())
    }
}
