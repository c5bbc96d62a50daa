/*
 * Loads a map from country code to localized country data through geo suggestions.
 */
package suggestion

import app.locale.codes.CountryCode
import app.logging.ExceptionLogger
import io.reactivex.rxjava3.core.Single
import suggest.GeoSuggests
import travel.model.Localized

/**
 * Загрузчик списка стран
 */
class CountryListLoader(
	private val logger: ExceptionLogger,
	private val geoSuggests: GeoSuggests
) {
	/**
	 * Any failure is logged with a context message and replaced by an empty map, so subscribers
	 * never receive an error.
	 */
	fun loadCountries(): Single<Map<CountryCode, Localized>> =
		geoSuggests.countries
			.doOnError { logger.recordException(Throwable("Ошибка при получении списка стран", it)) }
			.onErrorReturnItem(mapOf())

}
