/*
 * Contract for a store that pages trending routes, holds tag-filter state and the current
 * departure, and finds already fetched routes by id.
 */
package routes.search

import app.model.PagedResult
import app.model.PagingKey
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import trending.routes.TrendingRoute
import trending.routes.TrendingRoutesFilters
import trending.routes.TrendingRoutesParams

interface RoutesSearchStore {
    fun fetchRoutes(key: PagingKey<TrendingRoutesParams>): Single<out PagedResult<out TrendingRoute>>

    /**
     * Starts loading tags; the caller keeps the returned handle and disposes it to stop.
     */
    fun loadTrendingRoutes(): Disposable
    fun observeState(): Observable<TrendingRoutesParams>
    fun getSelectedLocation(): LocationCode?
    fun getState(): TrendingRoutesFilters?
    fun getRoutes(): List<TrendingRoute>

    fun observeStateStream(): Observable<TrendingRoutesFilters>
    fun selectTag(tag: String)
    fun reset()

    fun findRoute(id: Int): TrendingRoute?
}
