package account

import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single

interface CityRepository {
    /**
     * Searches by free-text name and returns LocationCode results as Single.
     */
    fun searchCities(cityName: String): Single<LocationCode>
}
