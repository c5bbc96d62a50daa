/*
 * Declares search operations as RxJava types. Actions that only succeed or fail return
 * Completable. Queries tied to screen arguments return Maybe, which can complete without a value.
 */
package search3

import app.screen.Screen
import calendar.args.SingleDateArgs
import calendar.args.SingleSelectCalendarArgs
import calendar.args.TwoWayCalendarArgs
import calendar.args.TwoWayDateArgs
import app.search.query.Origin
import app.search.query.Target2
import travel.model.Location2
import geo.Coordinates
import suggest.SuggestScreen
import kotlin.Pair
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface SearchRepository {

    fun getCurrentSearch(): Completable

    fun startSearch(from: Screen): Completable

    fun getSearchResult(args: SingleSelectCalendarArgs): Maybe<SingleDateArgs>

    /**
     * Pairs a Target2 with a Location2 that may be null, unlike getAnalyticsDetails, whose
     * location is non-null.
     */
    fun getAnalyticsResult(analyticsParams: SuggestScreen.AnalyticsParams): Maybe<Pair<Target2, Location2?>>

    fun getDetails(args: TwoWayCalendarArgs): Maybe<TwoWayDateArgs>

    fun clearSearch(): Completable

    /**
     * Takes one of the fixed Failure kinds rather than an arbitrary Throwable.
     */
    fun failSearch(error: Failure): Completable

    fun getAnalyticsDetails(analyticsParams: SuggestScreen.AnalyticsParams): Maybe<Pair<Origin, Location2>>

    /**
     * The coordinates parameter is nullable, so callers may pass no departure point.
     */
    fun searchByGeoPoint(departureGeoPoint: Coordinates?): Completable
}
