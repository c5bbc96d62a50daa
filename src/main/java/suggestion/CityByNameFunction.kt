/*
 * A function type that maps a city name to a single city lookup.
 */
package suggestion

import io.reactivex.rxjava3.core.Single
import travel.model.Location2.LocationDetails

interface CityByNameFunction : (String) -> Single<out LocationDetails> {
    override operator fun invoke(cityName: String): Single<out LocationDetails>
}
