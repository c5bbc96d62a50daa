/*
 * Lookups of cities by code, by text, or inside a latitude and longitude box, mostly wrapped in
 * RxJava Single.
 */
package dao

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.CityEntity

interface CitySuggestApi {
    fun getCityByCode(cityCode: String): Single<CityEntity>
    fun getCitiesByCodes(cityCodes: List<String>): Single<List<CityEntity>>
    fun searchCities(text: String): Single<List<CityEntity>>

    fun getCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double,
    ): Single<List<CityEntity>>

    /**
     * Fails with EmptyResultSetException when no city matches.
     */
    fun findCity(text: String): Single<CityEntity>
    /**
     * Unlike getCityByCode, returns the entity directly rather than through Single.
     */
    fun getCityByCodeNow(cityCode: String): CityEntity
}
