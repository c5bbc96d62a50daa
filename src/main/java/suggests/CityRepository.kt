package suggests

import dao.CitySuggestApi
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import suggestion.CitiesRepo
import travel.model.Location2
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class CityRepository(
    private val citiesDao: CitySuggestApi
) : CitiesRepo {

    /**
     * Each LocationCode is unwrapped to its code before the query.
     */
    override fun findCitiesByCodes(cityCodes: Collection<LocationCode>): Single<out List<Location2.LocationDetails>> =
        citiesDao.getCitiesByCodes(cityCodes.map { it.code }).applySchedulers()

    override fun findCityByCode(cityCode: LocationCode): Single<out Location2.LocationDetails> =
        citiesDao.getCityByCode(cityCode.code).applySchedulers()

    override fun searchCities(text: String): Single<out List<Location2.LocationDetails>> =
        citiesDao.searchCities(text).applySchedulers()

    /**
     * Unlike the other queries here, this one is passed through subscribeOn alone, without observeOn.
     */
    override fun findCitiesInBounds(
        latTop: Double,
        latBottom: Double,
        lonLeft: Double,
        lonRight: Double
    ): Single<out List<Location2.LocationDetails>> =
        citiesDao.getCitiesInBounds(latTop, latBottom, lonLeft, lonRight).subscribeOn(Schedulers.io())

    override fun findCityByName(text: String):Single<out Location2.LocationDetails> =
        citiesDao.findCity(text).applySchedulers()

    /**
     * Suspending lookup that calls the DAO directly, without applySchedulers.
     */
    override suspend fun loadCity(cityCode: LocationCode): Location2.LocationDetails =
        citiesDao.getCityByCodeNow(cityCode.code)


    /**
     * Every Single query in this class except findCitiesInBounds goes through this same subscribeOn and observeOn
     * chain.
     */
    private fun <T> Single<T>.applySchedulers(): Single<T> {
        return subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
    }
}
