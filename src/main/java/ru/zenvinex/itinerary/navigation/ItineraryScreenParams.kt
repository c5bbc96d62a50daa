package ru.zenvinex.itinerary.navigation

import app.search.model.PromoType
import app.search.model.SearchExtras
import app.search.model.SearchVariantGroup
import app.ticket.analytics.BoosterAnalytics
import booking.analytics.BaseTicketAnalyticsParams
import itinerary.ItineraryRouteType
import itineraryparams.ItineraryParams
import java.io.Serializable

/**
 * What the itinerary screen ("ITINERARY") opens with.
 */
sealed class ItineraryScreenParams : Serializable {

    /**
     * An itinerary opened from a booking step or the thank-you screen: the booking's flight
     * details, the analytics params of the ticket and the step it is shown from.
     */
    data class Log(
        val details: ItineraryParams,
        val itinerary: BaseTicketAnalyticsParams,
        val source: ItineraryStep,
    ) : ItineraryScreenParams()

    /**
     * A variant group picked from the search results, with the results' extras (places, carriers)
     * and the promotions shown on it. variantGroups are the alternative groups (direct flights)
     * offered beside it, sorted by departure; routeType tells whether it was picked from the
     * direct flights block. A shared ticket opens with neither. Its boosters count as the direct
     * flights block's when it was picked there.
     */
    data class Search(
        val variantGroup: SearchVariantGroup,
        val details: SearchExtras,
        override val boosters: List<PromoType>,
        val variantGroups: List<SearchVariantGroup> = emptyList(),
        val routeType: ItineraryRouteType = ItineraryRouteType.DEFAULT,
    ) : ItineraryScreenParams(), BoosterAnalytics.BoosterSelection {

        override val directBoosters: List<PromoType>
            get() = if (routeType == ItineraryRouteType.DIRECT_ROUTE) boosters else emptyList()
    }
}
