package routes.search

import app.model.PagedResult
import app.model.PagingKey
import place.LocationCode
import qg.o_2
import qg.v_2
import tg.c_2
import trending.routes.TrendingRoute
import trending.routes.TrendingRoutesFilters
import trending.routes.TrendingRoutesParams

interface RoutesSearchStore {
    fun fetchRoutes(key: PagingKey<TrendingRoutesParams>): v_2<out PagedResult<out TrendingRoute>>

    fun loadTrendingRoutes(): c_2
    fun observeState(): o_2<TrendingRoutesParams>
    fun getSelectedLocation(): LocationCode?
    fun getState(): TrendingRoutesFilters?
    fun getRoutes(): List<TrendingRoute>

    fun observeStateStream(): o_2<TrendingRoutesFilters>
    /**
     * Tags are matched by their string value.
     */
    fun selectTag(tag: String)
    fun reset()

    /**
     * Returns null when no loaded route has this id.
     */
    fun findRoute(id: Int): TrendingRoute?
}
