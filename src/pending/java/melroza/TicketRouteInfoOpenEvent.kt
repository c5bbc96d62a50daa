package melroza

import analytics4.putComplexTripParts
import analytics4.putTotalTicketPrice
import analytics4.putVariantRouteParams
import app.params.ReturnParams
import localization.LocalizationState
import routeinfo.BookingRouteInfo

/**
 * Analytics event sent when the smart route info on a search result ticket is opened. Its
 * parameters match the close event, so the two can be paired.
 */
class TicketRouteInfoOpenEvent(
    params: BookingRouteInfo.Params,
    localization: LocalizationState,
    searchSessionId: String?
) : ReturnParams() {

    override val label: String get() {
        return "serp.ticket.smart_route_info.open"
    }

    /**
     * Trip, price and complex trip data come from the ticket variant and the search. Locale and
     * the search session follow them.
     */
    init {
        putVariantRouteParams(params.ticket.variant, params.searchInfo.tripParts)
        putTotalTicketPrice(params.ticket.variant.totalPrice)
        putComplexTripParts(params.searchInfo.tripParts)
        put("language", localization.language.code)
        put("app_country", localization.appCountry)
        // searchSessionId is nullable and is passed on unchanged.
        put("search_hash", searchSessionId)
    }
}
