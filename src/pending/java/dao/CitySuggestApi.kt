package dao

import qg.v_2
import ru.zenvinex.suggests.android.data.model.CityEntity

interface CitySuggestApi {
    /**
     * getCityByCodeNow below is the unwrapped counterpart of this lookup.
     */
    fun getCityByCode(cityCode: String): v_2<CityEntity>
    fun getCitiesByCodes(cityCodes: List<String>): v_2<List<CityEntity>>
    fun searchCities(text: String): v_2<List<CityEntity>>

    /**
     * The bounds are two latitudes, top and bottom, and two longitudes, left and right.
     */
    fun getCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double,
    ): v_2<List<CityEntity>>

    /**
     * May yield null when no city matches.
     */
    fun findCity(text: String): v_2<CityEntity?>
    fun getCityByCodeNow(cityCode: String): CityEntity
}
