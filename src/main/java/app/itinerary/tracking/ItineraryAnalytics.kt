package app.itinerary.tracking

import app.search.filter3.Sorting
import app.search.model.PromoType
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import booking.analytics.BaseTicketAnalyticsParams
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import ru.zenvinex.itinerary.navigation.ItineraryStep

/**
 * The itinerary screen's analytics events: the screen shown, a variant viewed or chosen from the
 * search results (with the query, the sorting and the variant's place in the list), the boosters
 * and upsale on it, the share, and the fare type block's about click.
 */
interface ItineraryAnalytics {

    fun trackItinerary(itineraryParams: ItineraryScreenParams)

    fun trackVariantSelected(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
    )

    fun trackVariant(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
    )

    fun trackBoosters(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
        boosters: List<PromoType>,
        isFromDirectFlightsBlock: Boolean,
    )

    fun trackUpsale(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
        hasUpsale: Boolean,
        boosters: List<PromoType>,
        isFromDirectFlightsBlock: Boolean,
    )

    fun trackShare(
        query: SearchQuery,
        selectedVariant: SearchVariant,
        hasUpsale: Boolean,
        departureTicketIndex: Int,
        sorting: Sorting,
        boosters: List<PromoType>,
        shareUrl: String,
        isChosenWithDirectRoute: Boolean,
    )

    fun trackFlightType(from: String, type: FlightType)

    /** A booking's flight details opened from the given step. */
    fun trackTicketViewed(baseTicketAnalyticsParams: BaseTicketAnalyticsParams, from: ItineraryStep)

    /** A booking's flight details closed on the given step. */
    fun trackTicketClicked(baseTicketAnalyticsParams: BaseTicketAnalyticsParams, from: ItineraryStep)
}
