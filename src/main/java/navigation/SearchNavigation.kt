package navigation

import booking.analytics.BaseTicketAnalyticsParams
import routeinfo.BookingRouteInfo
import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * The route info's openings and closings: on a search result ticket, and on the booking steps.
 */
interface SearchNavigation {

    fun openFirstResult(params: BookingRouteInfo.Params)

    fun openSecondResult(params: BookingRouteInfo.Params)

    fun navigateFromStep(params: BaseTicketAnalyticsParams, from: ItineraryStep)

    fun navigateBackFromStep(params: BaseTicketAnalyticsParams, from: ItineraryStep)
}
