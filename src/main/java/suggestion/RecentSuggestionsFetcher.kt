/*
 * Loads recent suggestions in two steps. The provider supplies the saved location codes, and the
 * geo service turns them into Location2 objects. A failure in either step is logged and turned
 * into an empty list, so callers always get a list.
 */
package suggestion

import app.logging.ExceptionLogger
import io.reactivex.rxjava3.core.Single
import suggestion2.SuggestionsProvider
import suggest.GeoSuggests
import travel.model.Location2

class RecentSuggestionsFetcher(
        private val logger: ExceptionLogger,
        private val geoSuggests: GeoSuggests,
        private val getRecentSuggestions: SuggestionsProvider
    ) : () -> Single<List<Location2>> {

    override fun invoke(): Single<List<Location2>> {
        return getRecentSuggestions()
            .flatMap { locationCodes -> geoSuggests.getPlacesByLocationCodes(locationCodes) }
            .doOnError { throwable ->
                logger.recordException(Throwable("Ошибка при получении недавних саджестов", throwable))
            }
            .onErrorReturnItem(emptyList())
    }
}
