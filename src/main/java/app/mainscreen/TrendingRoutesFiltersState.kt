/*
 * Filter chip state: Idle, Loaded with its chips, or ErrorState with an optional message.
 */
package app.mainscreen

sealed interface TrendingRoutesFiltersState {
    object Idle : TrendingRoutesFiltersState

    class Loaded(val filters: List<FilterChip>) : TrendingRoutesFiltersState

    class ErrorState(val errorMessage: String?) : TrendingRoutesFiltersState
}
