package suggestion

import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import travel.model.Location2

interface CitiesRepo {
    
    fun findCityByCode(cityCode: LocationCode): Single<out Location2.LocationDetails>

    fun findCitiesByCodes(cityCodes: Collection<LocationCode>): Single<out List<Location2.LocationDetails>>

    fun searchCities(text: String): Single<out List<Location2.LocationDetails>>

    fun findCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double
    ): Single<out List<Location2.LocationDetails>>

    /**
     * This is the only suspending lookup, and it returns the city directly rather than wrapped in
     * Single.
     */
    suspend fun loadCity(cityCode: LocationCode): Location2.LocationDetails

    fun findCityByName(text: String): Single<out Location2.LocationDetails>

}
