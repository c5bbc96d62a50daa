package account

import place.LocationCode
import qg.v_2

interface CityRepository {
    /**
     * Searches by free-text name and returns LocationCode results as v_2.
     */
    fun searchCities(cityName: String): v_2<LocationCode>
}
