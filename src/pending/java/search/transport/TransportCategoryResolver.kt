package search.transport

import app.model.TransportMode
import app.search.model.SearchPage
import app.util4.Outcome

class TransportCategoryResolver {

    /**
     * True if any trip in any variant of any primary group lists TRAIN among its fare classes.
     */
    private fun hasTrainSegments(state: Outcome.Success<SearchPage>): Boolean {
        val searchPage = state.unwrap()

        return searchPage.primaryOptions.fareDetails.any { group ->
            group.variants.any { variant ->
                variant.trips.any { itinerary ->
                    itinerary.fareClasses.any { it == TransportMode.TRAIN }
                }
            }
        }
    }

    /**
     * ONLY_RZD is checked before CONTAINS_RZD because every carrier being RZD also means some
     * carrier is RZD. Train segments count only when no carrier is RZD.
     */
    fun resolveTransportCategory(state: Outcome.Success<SearchPage>): TransportCategory {
        val searchPage = state.unwrap()
        val carriers = searchPage.extras.airlines

        // all() on an empty carrier map is true, so no carriers yields ONLY_RZD.
        val isOnlyRZD = carriers.values.all { carrierInfo -> carrierInfo.isRzd }

        if (isOnlyRZD) return TransportCategory.ONLY_RZD

        val containsRZD = carriers.values.any { carrierInfo -> carrierInfo.isRzd }

        if (containsRZD) {
            return TransportCategory.CONTAINS_RZD
        }

        if (hasTrainSegments(state)) {
            return TransportCategory.HAS_TRAINS
        }

        return TransportCategory.ONLY_AVIA
    }

    /** [resolveTransportCategory] in the call form the filter view models use. */
    operator fun invoke(state: Outcome.Success<SearchPage>): TransportCategory = resolveTransportCategory(state)

}
