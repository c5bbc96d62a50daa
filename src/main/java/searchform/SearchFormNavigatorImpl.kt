package searchform

import app.navigation.AppNavigator
import app.screen.Screen
import app.search.query.Origin
import app.search.query.Target2
import app.travel.ui.TravelGroupSizeComposeFragment
import calendar.args.SingleDateArgs
import calendar.args.SingleSelectCalendarArgs
import calendar.args.TwoWayCalendarArgs
import calendar.args.TwoWayDateArgs
import geo.Coordinates
import kotlin.Pair
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.error.SearchRequestValidationException
import search3.Failure
import search3.SearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import suggest.ArrivalPlaceItem
import suggest.DepartureItem
import suggest.SuggestScreen
import suggest.SuggestScreenDefault
import suggest.SuggestScreenImpl
import travel.model.Location2

/**
 * Implements SearchRepository by turning each call into navigation on the injected AppNavigator.
 * Each call can open search results, the price calendar, place suggestions, the travel group size
 * screen, the price map or an error dialog. Every public method returns a Completable or Maybe
 * subscribed on the Android main thread. The Completable methods wrap their work in fromAction, so
 * the navigation runs only when someone subscribes. Calendar and suggestion results come back
 * through the router's async actions, and suggestion items are mapped to the pairs the repository
 * interface declares.
 */
internal class SearchFormNavigatorImpl(
    private val router: AppNavigator,
): SearchRepository {

    override fun getCurrentSearch(): Completable {
        return Completable
            .fromAction { router.reset() }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun startSearch(from: Screen): Completable {
        return Completable
            .fromAction { openSearchResults(from) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun openSearchResults(source: Screen) {
        // The search form is hidden first for every source, and only then does the code decide how
        // to show results.
        router.action("HIDE_SEARCH_FORM")
        // For Screen.SERP only the hide action is sent, and no results screen is opened.
        if (source == Screen.SERP) {
            // do nothing
        } else if (source == Screen.HOME) {
            // From HOME the results screen is opened with navigateToWithData. Any other source
            // except SERP replaces the current screen instead.
            router.navigateToWithData(
                "SEARCH_RESULTS",
                "search_form"
            )
        } else {
            router.replaceScreen("SEARCH_RESULTS", "search_form")
        }
    }

    override fun getSearchResult(args: SingleSelectCalendarArgs): Maybe<SingleDateArgs> {
        // getDetails opens the same PRICE_CALENDAR key. The two differ only in the argument type
        // (single-select or two-way) and in the result type they ask for.
        return router.actionAsync<SingleDateArgs>(
            key = "PRICE_CALENDAR",
            data = args
        ).subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun getAnalyticsResult(analyticsParams: SuggestScreen.AnalyticsParams): Maybe<Pair<Target2, Location2?>> {
        // The router supplies a requestId to screenParamProvider, and the SuggestScreenImpl built
        // here carries that requestId together with the analytics parameters.
        return router.actionWithParams<ArrivalPlaceItem>(
            key = "SUGGEST_PLACE_SCREEN",
            screenParamProvider = { requestId ->
                SuggestScreenImpl(
                    requestId = requestId,
                    analyticsParams = analyticsParams
                )
            }
        ).map {
            // The ArrivalPlaceItem is reduced to its arrival and placeObject. The Location2 here
            // may be null, while getAnalyticsDetails yields a non-null one.
            it.arrival to it.placeObject
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun getDetails(args: TwoWayCalendarArgs): Maybe<TwoWayDateArgs> {
        return router.actionAsync<TwoWayDateArgs>("PRICE_CALENDAR", args)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun clearSearch(): Completable {
        return Completable.fromAction { openTravelGroupSize() }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun openTravelGroupSize() {
        // A new fragment instance is created at subscription time and handed to the router as the
        // action's data.
        router.action("TRAVEL_GROUP_SIZE_SCREEN", TravelGroupSizeComposeFragment.newInstance())
    }

    override fun failSearch(error: Failure): Completable {
        return Completable.fromAction { showError(error) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun getAnalyticsDetails(analyticsParams: SuggestScreen.AnalyticsParams): Maybe<Pair<Origin, Location2>> {
        // Uses the same SUGGEST_PLACE_SCREEN key as getAnalyticsResult but builds a
        // SuggestScreenDefault and expects a DepartureItem back.
        return router.actionWithParams<DepartureItem>(
            key = "SUGGEST_PLACE_SCREEN",
            screenParamProvider = { requestId ->
                SuggestScreenDefault(
                    requestId = requestId,
                    analyticsParams = analyticsParams
                )
            }
        ).map {
            it.departure to it.placeObject
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun searchByGeoPoint(departureGeoPoint: Coordinates?): Completable {
        return Completable.fromAction { openPriceMap(departureGeoPoint) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun openPriceMap(departureGeoPoint: Coordinates?) {
       // A null departureGeoPoint is passed through unchanged.
       router.navigateToWithData("PRICE_MAP", departureGeoPoint)
    }

    private fun showError(error: Failure) {
        // Each Failure value picks a dialog action. Only UnknownError forwards the failure object
        // itself, and ServerError sends no data.
        when (error) {
            Failure.NoConnection -> router.action("DIALOG_ERROR", SearchRequestValidationException.DestinationsAreEqual())
            Failure.Timeout -> router.action("DIALOG_ERROR", SearchRequestValidationException.BackDateIsBeforeToDate())
            Failure.ServerError -> router.action("DIALOG_INTERNET_REQUIRED")
            Failure.UnknownError -> router.action("DIALOG_ERROR", error)
        }
    }
}
