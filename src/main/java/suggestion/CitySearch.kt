/*
 * Searches cities by text through the geo suggestion service. Empty text gives an empty list at
 * once, without a query. Otherwise the service is asked only for LocationDetails places. Any
 * failure is logged with the search text and replaced by an empty list, so the Single returned
 * never ends in an error.
 */
package suggestion

import app.logging.ExceptionLogger
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.utils.applySchedulers
import suggest.GeoSuggests
import travel.model.Location2
import travel.model.Location2.LocationDetails
import travel.model.TextUtils2

class CitySearch(private val logger: ExceptionLogger, private val geoSuggests: GeoSuggests) {

    fun searchCities(suggestText: String): Single<List<LocationDetails>> {
        return if (TextUtils2.isNotEmpty(suggestText)) {
            val cities = geoSuggests.searchPlaces(
                suggestText,
                listOf<Class<out Location2>>(LocationDetails::class.java)
            )
                .map { places -> places.filterIsInstance<LocationDetails>() }
                .doOnError { throwable ->
                    logger.recordException(
                        Throwable(
                            "Ошибка при поиске городов для текста " + suggestText, throwable
                        )
                    )
                }
                .onErrorReturnItem(emptyList())
                .applySchedulers()

            cities
        } else {
            // This branch skips applySchedulers and emits at once on the caller's thread.
            Single.just(emptyList())
        }
    }
}
