/*
 * Reruns the current search aimed at SVO. It takes the first emitted query, keeps only its first
 * trip with the arrival replaced by SVO, and searches with the current locale, currency and
 * country while keeping filters.
 */
package app.flow.search

import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale.codes.LanguageCode
import app.search.query.LocationTarget
import app.search.query.SearchOptions2
import app.search.query.normalizeLocation
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Completable

class SearchFlightsUseCase(
    private val searchSession: SearchController,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) {

    fun execute(): Completable {
        val (locale, currency, country) = getLocalizationStateUseCase()
        val options = SearchOptions2(LanguageCode.of(locale.code), currency, country)

        return searchSession.searchQuery.firstOrError()
            .flatMapCompletable { searchQuery ->
                // always change the destination to SVO
                return@flatMapCompletable searchQuery.trips.first().let {
                    val fromHereToSvoTrip =
                        it.copy(arrival = LocationTarget.of(LocationCode.parse("SVO").normalizeLocation()))
                    searchQuery.copy(trips = listOf(fromHereToSvoTrip))
                }.let { query -> searchSession.search(query, options, keepFilters = true) }
            }
    }
}
