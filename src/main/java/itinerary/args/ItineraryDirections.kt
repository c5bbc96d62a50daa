package itinerary.args

import app.search.model.SearchExtras
import app.search.model.SearchVariantGroup
import booking.analytics.BaseTicketAnalyticsParams
import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * Where the itinerary screen leads outside itself: the smart route's description, from a
 * booking's itinerary or from a variant group of the search results.
 */
sealed class ItineraryDirections {

    data class SmartRoute(
        val analyticsParams: BaseTicketAnalyticsParams,
        val from: ItineraryStep,
    ) : ItineraryDirections()

    data class Selection(
        val selectedVariantGroup: SearchVariantGroup,
        val args: SearchExtras,
    ) : ItineraryDirections()
}
