/*
 * Returns the first fare-detail group whose variant ids include one of the page's messages. It
 * returns null if the feature is off, the page is still loading, or no group matches.
 */
package app.itinerary

import app.search.model.SearchPage
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup

class ItineraryPromoFinder {

    fun findItineraryPromo(
        searchResult: SearchPage,
        isItineraryPromoEnabled: Boolean,
    ): SearchVariantGroup? {

        // takeIf yields null unless promos are enabled and loading has finished, so the method
        // returns early.
        val options = searchResult.primaryOptions.fareDetails.takeIf {
            isItineraryPromoEnabled && !searchResult.isLoading
        } ?: return null

        for (group in options) {
            val isSearchResultForAdvertisement =
                findMatchingAdvertisement(group.variants, searchResult.messages)
            if (isSearchResultForAdvertisement != null) {
                return group
            }
        }

        return null
    }

    private fun findMatchingAdvertisement(
        variants: List<SearchVariant>,
        advertisementInfo: List<String>,
    ): String? {
        // Messages are checked in order, so with messages ["b","a"] and ids ["a","b"] the result
        // is "b".
        for (variant in advertisementInfo) {
            val variantIds = variants.map { it.id }
            if (variantIds.contains(variant)) {
                return variant
            }
        }
        return null
    }
}
