/*
 * Rx contract for search screen actions: Completable commands and requests, plus Single reads of
 * enabled, loading and two-flag filter state.
 */
package app.inject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams

interface SearchActions {
  val openSearchCommand: Completable
  val closeSearchCommand: Completable

  fun observeSearchEnabled(): Single<Boolean>

  fun requestSearch(params: ItineraryScreenParams.Search): Completable

  fun observeLoading(): Single<Boolean>

  fun clearResults(): Completable

  fun resetFilters(): Completable

  fun observeFilterFlags(): Single<Pair<Boolean, Boolean>>
}
