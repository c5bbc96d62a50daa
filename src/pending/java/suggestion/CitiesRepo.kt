package suggestion

import place.LocationCode
import qg.v_2
import travel.model.Location2

interface CitiesRepo {
    
    fun findCityByCode(cityCode: LocationCode): v_2<out Location2.LocationDetails>

    fun findCitiesByCodes(cityCodes: Collection<LocationCode>): v_2<out List<Location2.LocationDetails>>

    fun searchCities(text: String): v_2<out List<Location2.LocationDetails>>

    fun findCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double
    ): v_2<out List<Location2.LocationDetails>>

    /**
     * This is the only suspending lookup, and it returns the city directly rather than wrapped in
     * v_2.
     */
    suspend fun loadCity(cityCode: LocationCode): Location2.LocationDetails

    fun findCityByName(text: String): v_2<out Location2.LocationDetails>

}
