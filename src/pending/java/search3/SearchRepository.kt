package search3

import app.screen.Screen
import calendar.args.SingleDateArgs
import calendar.args.SingleSelectCalendarArgs
import calendar.args.TwoWayCalendarArgs
import calendar.args.TwoWayDateArgs
import app.search.query.Origin
import app.search.query.Target2
import travel.model.Location2
import app.geo.Coordinates
import suggest.SuggestScreen
import kotlin.Pair
import qg.b_2
import qg.j_2

internal interface SearchRepository {

    fun getCurrentSearch(): b_2

    /**
     * Starts a search and records the screen it was started from.
     */
    fun startSearch(from: Screen): b_2

    fun getSearchResult(args: SingleSelectCalendarArgs): j_2<SingleDateArgs>

    /**
     * Pairs the chosen Target2 with its Location2.
     */
    fun getAnalyticsResult(analyticsParams: SuggestScreen.AnalyticsParams): j_2<Pair<Target2, Location2>>

    fun getDetails(args: TwoWayCalendarArgs): j_2<TwoWayDateArgs>

    fun clearSearch(): b_2

    fun failSearch(error: Failure): b_2

    /**
     * Pairs the chosen Origin with its Location2.
     */
    fun getAnalyticsDetails(analyticsParams: SuggestScreen.AnalyticsParams): j_2<Pair<Origin, Location2>>

    /**
     * Accepts a null departure point.
     */
    fun searchByGeoPoint(departureGeoPoint: Coordinates?): b_2
}
