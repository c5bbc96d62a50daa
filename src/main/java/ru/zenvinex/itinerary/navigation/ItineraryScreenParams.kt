package ru.zenvinex.itinerary.navigation

import app.search.model.PromoType
import app.search.model.SearchExtras
import app.search.model.SearchVariantGroup
import java.io.Serializable

/**
 * What the itinerary screen ("ITINERARY") opens with.
 */
sealed class ItineraryScreenParams : Serializable {

    /**
     * A variant group picked from the search results, with the results' extras (places, carriers)
     * and the promotions shown on it.
     */
    data class Search(
        val variantGroup: SearchVariantGroup,
        val details: SearchExtras,
        val boosters: List<PromoType>,
    ) : ItineraryScreenParams()
}
