/*
 * Wraps another ItineraryAnalytics: every interface method is forwarded unchanged, while the
 * observe methods supply the search context themselves. Each observe method returns a Completable
 * that, once subscribed, waits for the current filters to produce a successful result and lets the
 * results settle for 200 ms. It then takes that single page, finds the variant's position in it,
 * and sends the matching event. Nothing is tracked before subscription, and at most one event is
 * sent per subscription.
 */
package app.itinerary.analytics

import app.filters.SearchController
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as ItineraryParams
import app.itinerary.tracking.ItineraryAnalytics
import app.search.model.PromoType
import app.search.model.SearchPage
import app.search.model.SearchVariant
import app.search.query.SearchQuery
import app.search.filter3.Sorting
import ru.zenvinex.itinerary.navigation.ItineraryStep as AnalyticsFrom
import app.ticket.analytics.BoosterAnalytics.BoosterSelection
import app.util4.Outcome
import booking.analytics.BaseTicketAnalyticsParams
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.android.views.SubHeaderBookingBlock.AboutClickListener.AboutClickType
import java.util.concurrent.TimeUnit

/**
 * The search session is used only to reach its filters; every event, forwarded or built here, ends
 * up in the wrapped itineraryAnalytics.
 */
class SearchItineraryAnalytics(
    searchSession: SearchController,
    private val itineraryAnalytics: ItineraryAnalytics,
) : ItineraryAnalytics {

    /**
     * Captured once when the object is built, so every observe call subscribes to this same
     * object's results.
     */
    private val filters = searchSession.filters

    /**
     * The overrides from here through trackFlightType pass their arguments straight to the wrapped
     * analytics without looking at search results.
     */
    override fun trackItinerary(
        itineraryParams: ItineraryParams
    ) {
        itineraryAnalytics.trackItinerary(itineraryParams)
    }

    override fun trackVariantSelected(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int
    ) {
        itineraryAnalytics.trackVariantSelected(searchQuery, sorting, selectedVariant, selectedVariantIndex)
    }

    override fun trackVariant(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int
    ) {
        itineraryAnalytics.trackVariant(searchQuery, sorting, selectedVariant, selectedVariantIndex)
    }

    override fun trackBoosters(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
        boosters: List<PromoType>,
        isFromDirectFlightsBlock: Boolean
    ) {
        itineraryAnalytics.trackBoosters(
            searchQuery, sorting, selectedVariant,
            selectedVariantIndex, boosters, isFromDirectFlightsBlock
        )
    }

    override fun trackUpsale(
        searchQuery: SearchQuery,
        sorting: Sorting,
        selectedVariant: SearchVariant,
        selectedVariantIndex: Int,
        hasUpsale: Boolean,
        boosters: List<PromoType>,
        isFromDirectFlightsBlock: Boolean
    ) {
        itineraryAnalytics.trackUpsale(
            searchQuery, sorting, selectedVariant,
            selectedVariantIndex, hasUpsale, boosters, isFromDirectFlightsBlock
        )
    }

    override fun trackShare(
        query: SearchQuery,
        selectedVariant: SearchVariant,
        hasUpsale: Boolean,
        departureTicketIndex: Int,
        sorting: Sorting,
        boosters: List<PromoType>,
        shareUrl: String,
        isChosenWithDirectRoute: Boolean
    ) {
        itineraryAnalytics.trackShare(
            query, selectedVariant, hasUpsale, departureTicketIndex,
            sorting, boosters, shareUrl, isChosenWithDirectRoute
        )
    }

    override fun trackTicketViewed(
        baseTicketAnalyticsParams: BaseTicketAnalyticsParams,
        from: AnalyticsFrom
    ) {
        itineraryAnalytics.trackTicketViewed(baseTicketAnalyticsParams, from)
    }

    override fun trackTicketClicked(
        baseTicketAnalyticsParams: BaseTicketAnalyticsParams,
        from: AnalyticsFrom
    ) {
        itineraryAnalytics.trackTicketClicked(baseTicketAnalyticsParams, from)
    }

    override fun trackFlightType(from: String, type: FlightType) {
        itineraryAnalytics.trackFlightType(from, type)
    }

    /**
     * Converts the UI click type with toFlightType before tracking, so a SMART_ROUTE click is
     * reported as SMART_SPLIT.
     */
    fun sendFlightTypeEvent(from: String, type: AboutClickType) {
        itineraryAnalytics.trackFlightType(from, type.toFlightType())
    }

    /**
     * The view is recorded only when the returned Completable is subscribed and a settled
     * successful result arrives; disposing it earlier drops the event.
     */
    fun observeVariantView(selectedVariant: SearchVariant): Completable = withLatestSuccess {
        trackVariantView(selectedVariant, it)
    }

    fun observeVariantClick(selectedVariant: SearchVariant): Completable = withLatestSuccess {
        trackVariantClick(selectedVariant, it)
    }

    fun observeBoosterSelection(
        selectedVariant: SearchVariant,
        params: BoosterSelection,
    ): Completable = withLatestSuccess {
        trackBoosterSelected(selectedVariant, params, it)
    }

    /**
     * hasUpsale is passed through as given, while params supplies both the booster list and the
     * direct-flights flag.
     */
    fun observeUpsaleVariant(
        selectedVariant: SearchVariant,
        hasUpsale: Boolean,
        params: BoosterSelection
    ): Completable = withLatestSuccess {
        trackUpsaleVariantSelected(selectedVariant, hasUpsale, params, it)
    }

    /**
     * Unlike the booster observers, boosters arrive here as a plain list, and the direct-route
     * flag comes from the caller instead of being derived.
     */
    fun observeShareAction(
        selectedVariant: SearchVariant,
        hasUpsale: Boolean,
        boosters: List<PromoType>,
        shareUrl: String,
        isChosenWithDirectRoute: Boolean,
    ): Completable = withLatestSuccess {
        trackShareClick(selectedVariant, hasUpsale, boosters, shareUrl, isChosenWithDirectRoute, it)
    }

    // Runs [block] for successful search results of the current filters.
    private fun withLatestSuccess(block: (Outcome.Success<*>) -> Unit): Completable =
        filters.observeResults()
            .ofType(Outcome.Success::class.java)
            .throttleWithTimeout(200L, TimeUnit.MILLISECONDS)
            .firstElement()
            .doOnSuccess { block(it) }
            .ignoreElement()

    private fun trackVariantView(variant: SearchVariant, result: Outcome.Success<*>) {
        // The successful value must be a SearchPage; otherwise this cast throws inside doOnSuccess
        // and the Completable fails with that error.
        val page = result.value as SearchPage
        // Position of the first fare detail whose groupId equals the variant's flightNumbersKey.
        // For example, a match at the third entry gives 2; no match gives -1, which is still sent
        // as the index.
        val index = page.primaryOptions.fareDetails.indexOfFirst {
            it.groupId == variant.flightNumbersKey
        }
        // The sorting argument is filled from the page's primaryOptions.carrierInfo, and the query
        // from its extras.searchParams.
        itineraryAnalytics.trackVariant(
            searchQuery = page.extras.searchParams,
            sorting = page.primaryOptions.carrierInfo,
            selectedVariant = variant,
            selectedVariantIndex = index,
        )
    }

    /**
     * Same index lookup as trackVariantView, but reported as a selection instead of a view.
     */
    private fun trackVariantClick(variant: SearchVariant, result: Outcome.Success<*>) {
        val page = result.value as SearchPage
        val index = page.primaryOptions.fareDetails.indexOfFirst {
            it.groupId == variant.flightNumbersKey
        }
        itineraryAnalytics.trackVariantSelected(
            searchQuery = page.extras.searchParams,
            sorting = page.primaryOptions.carrierInfo,
            selectedVariant = variant,
            selectedVariantIndex = index,
        )
    }

    /**
     * Same index lookup, then reports the upsale. Only boosters.boosters is sent as the booster
     * list, and isFromDirectFlightsBlock is true whenever directBoosters holds at least one entry;
     * for example, a single direct booster gives true.
     */
    private fun trackUpsaleVariantSelected(
        variant: SearchVariant,
        hasUpsale: Boolean,
        boosters: BoosterSelection,
        result: Outcome.Success<*>
    ) {
        val page = result.value as SearchPage
        val index = page.primaryOptions.fareDetails.indexOfFirst {
            it.groupId == variant.flightNumbersKey
        }
        itineraryAnalytics.trackUpsale(
            searchQuery = page.extras.searchParams,
            sorting = page.primaryOptions.carrierInfo,
            selectedVariant = variant,
            selectedVariantIndex = index,
            hasUpsale = hasUpsale,
            boosters = boosters.boosters,
            isFromDirectFlightsBlock = boosters.directBoosters.isNotEmpty()
        )
    }

    /**
     * Like trackUpsaleVariantSelected without the upsale flag: same lookup, same booster list and
     * same direct-flights rule.
     */
    private fun trackBoosterSelected(
        variant: SearchVariant,
        boosters: BoosterSelection,
        result: Outcome.Success<*>
    ) {
        val page = result.value as SearchPage
        val index = page.primaryOptions.fareDetails.indexOfFirst {
            it.groupId == variant.flightNumbersKey
        }
        itineraryAnalytics.trackBoosters(
            searchQuery = page.extras.searchParams,
            sorting = page.primaryOptions.carrierInfo,
            selectedVariant = variant,
            selectedVariantIndex = index,
            boosters = boosters.boosters,
            isFromDirectFlightsBlock = boosters.directBoosters.isNotEmpty()
        )
    }

    private fun trackShareClick(
        variant: SearchVariant,
        hasUpsale: Boolean,
        boosters: List<PromoType>,
        shareUrl: String,
        isChosenWithDirectRoute: Boolean,
        result: Outcome.Success<*>
    ) {
        val page = result.value as SearchPage
        val index = page.primaryOptions.fareDetails.indexOfFirst {
            it.groupId == variant.flightNumbersKey
        }
        // Arguments are positional and follow trackShare's order, where the found index goes in as
        // departureTicketIndex after hasUpsale. Swapping the two Boolean arguments would still
        // compile and silently mix up the flags.
        itineraryAnalytics.trackShare(
            page.extras.searchParams,
            variant,
            hasUpsale,
            index,
            page.primaryOptions.carrierInfo,
            boosters,
            shareUrl,
            isChosenWithDirectRoute
        )
    }

}
