/*
 * Fulfils the city lookup by handing each code straight to the cities repository's search by code.
 */
package suggestion

import io.reactivex.rxjava3.core.Single
import rail.routing.LocationCode
import travel.model.Location2.LocationDetails

class CityFetcherImpl(private val citiesRepo: CitiesRepo) : CityFetcher {
	override fun invoke(cityCode: LocationCode): Single<out LocationDetails> =
		citiesRepo.findCityByCode(cityCode)
}
