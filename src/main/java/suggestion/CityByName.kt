/*
 * Forwards a city name to the repository's name lookup without changing it.
 */
package suggestion

import io.reactivex.rxjava3.core.Single
import travel.model.Location2.LocationDetails

class CityByName(private val citiesRepo: CitiesRepo) : CityByNameFunction {

    override operator fun invoke(cityName: String): Single<out LocationDetails> {
        return citiesRepo.findCityByName(cityName)
    }
}
