/*
 * Tag-list states: not loaded, loaded tags, or failure with a nullable message.
 */
package routes.search

import trending.routes.TrendingRouteTag

sealed interface SearchState {
    object Idle : SearchState
    class Loaded(val filters: Collection<TrendingRouteTag>) : SearchState
    class ErrorState(val errorMessage: String?) : SearchState
}
