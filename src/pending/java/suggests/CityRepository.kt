package suggests

import dao.CitySuggestApi
import place.LocationCode
import qg.v_2
import suggestion.CitiesRepo
import travel.model.Location2

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class CityRepository(
    private val citiesDao: CitySuggestApi
) : CitiesRepo {

    /**
     * Each LocationCode is unwrapped to its code before the query.
     */
    override fun findCitiesByCodes(cityCodes: Collection<LocationCode>): v_2<out List<Location2.CityDetails>> =
        citiesDao.getCitiesByCodes(cityCodes.map { it.code }).applySchedulers()

    override fun findCityByCode(cityCode: LocationCode): v_2<out Location2.CityDetails?> =
        citiesDao.getCityByCode(cityCode.code).applySchedulers()

    override fun searchCities(text: String): v_2<out List<Location2.CityDetails>> =
        citiesDao.searchCities(text).applySchedulers()

    /**
     * Unlike the other queries here, this one is passed through O alone, without D.
     */
    override fun findCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double
    ): v_2<out List<Location2.CityDetails>> =
        citiesDao.getCitiesInBounds(latTop, latBottom, lonLeft, lonRight).O(oh.a_2.c())

    override fun findCityByName(text: String):v_2<out Location2.CityDetails?> =
        citiesDao.findCity(text).applySchedulers()

    /**
     * Suspending lookup that calls the DAO directly, without applySchedulers.
     */
    override suspend fun loadCity(cityCode: LocationCode): Location2.CityDetails? =
        citiesDao.getCityByCodeNow(cityCode.code)


    /**
     * Every v_2 query in this class except findCitiesInBounds goes through this same O and D
     * chain.
     */
    private fun <T> v_2<T>.applySchedulers(): v_2<T> {
        return O(oh.a_2.c()).D(oh.a_2.a())
    }
}
