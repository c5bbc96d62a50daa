package account.auth

import account.CityRepository
import place.LocationCode
import qg.v_2
import suggestion.CityByNameFunction
import travel.model.Location2

class CityLookup(private val getCityByName: CityByNameFunction) : CityRepository {

    override fun searchCities(cityName: String): v_2<LocationCode> {
        // The cast throws ClassCastException if the lookup yields any Location2 that is not
        // LocationDetails.
        return getCityByName.invoke(cityName).z {
            val cityDetails = (it as Location2.LocationDetails)
            cityDetails.cityCode
        }
    }

}
