package app.flightlist

import app.results.items.SearchListItem
import itinerary.model.ItineraryViewParams

/**
 * Implementations get the previously built items along with the new params.
 */
interface ItemsBuilder {
    /**
     * Creates a list of items using [previousItems] and specified [params].
     */
    fun build(
        previousItems: List<SearchListItem>,
        params: ItineraryViewParams,
        isPrireRaShown: Boolean,
    ): List<SearchListItem>
}
