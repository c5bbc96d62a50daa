/*
 * Gets the current location, then asks geo suggestions for nearby cities, passing 5 to that query.
 */
package suggestion

import app.logging.ExceptionLogger
import geolocation.GeoLocationRepository
import io.reactivex.rxjava3.core.Single
import suggest.GeoSuggests
import travel.model.Location2.LocationDetails
import java.util.concurrent.TimeUnit

/**
 * Загрузчик списка ближайших городов
 */
class NearbyCitiesLoader(
	private val logger: ExceptionLogger,
	private val geoLocationRepository: GeoLocationRepository,
	private val geoSuggests: GeoSuggests,
) : (() -> Single<List<LocationDetails>>) {

	/**
	 * The two-second timeout sits after flatMap, so it bounds the location wait and the city query
	 * together. A timeout or any other error is logged and turns into an empty list.
	 */
	override fun invoke(): Single<List<LocationDetails>> =
		geoLocationRepository.geoFlow()
			.flatMap { geo -> geoSuggests.getNearbyCities(geo.geo, 5) }
			.timeout(2, TimeUnit.SECONDS)
			.doOnError { logger.recordException(Throwable("Ошибка при получении ближайших городов", it)) }
			.onErrorReturnItem(emptyList())
}
