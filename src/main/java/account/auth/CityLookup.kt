/*
 * Maps a city name to the cityCode of the location that CityByNameFunction returns.
 */
package account.auth

import account.CityRepository
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import suggestion.CityByNameFunction
import travel.model.Location2

class CityLookup(private val getCityByName: CityByNameFunction) : CityRepository {

    override fun searchCities(cityName: String): Single<LocationCode> {
        return getCityByName.invoke(cityName).map {
            // A result that is not a Location2.LocationDetails throws ClassCastException here,
            // which map delivers as an error of the Single.
            val cityDetails = (it as Location2.LocationDetails)
            cityDetails.cityCode
        }
    }

}
