/*
 * Function type that maps a location code to an asynchronous lookup of that city's details.
 */
package suggestion

import io.reactivex.rxjava3.core.Single
import rail.routing.LocationCode
import travel.model.Location2.LocationDetails

interface CityFetcher : ((LocationCode) -> Single<out LocationDetails>) {
	override fun invoke(cityCode: LocationCode): Single<out LocationDetails>
}
