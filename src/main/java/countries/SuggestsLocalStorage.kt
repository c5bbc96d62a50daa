/*
 * Opens the Room storage once, when the object is built, and exposes its DAOs plus repositories
 * wrapping them. Since construction calls the storage factory, creating this object triggers the
 * database cleanup and copy. Each getter returns the same instance every time, so all callers
 * share one DAO or repository per kind.
 */
package countries

import android.content.Context
import dao.AirlineSuggestApi
import dao.CountrySuggestApi
import ru.zenvinex.suggests.android.data.room.RoomStorage
import suggests.CityRepository
import suggests.CountryRepository
import suggests.PortRepository
import suggests.StorageFactory
import suggests.SuggestsDependencies
import suggestion.CitiesRepo
import suggestion.PortsRepo
import suggestion.SuggestionsSource

internal class SuggestsLocalStorage(
    context: Context,
    storageFactory: StorageFactory
) : SuggestsDependencies {

    /**
     * Must be initialized first; every property below reads from this storage.
     */
    private val roomStorage: RoomStorage = storageFactory.createStorage(context)
    private val regionDao: AirlineSuggestApi = roomStorage.airlineSuggestApi()
    private val suggestionDao: CountrySuggestApi = roomStorage.countrySuggestApi()
    private val cityRepository: CitiesRepo = CityRepository(roomStorage.cityDao())
    private val portRepository: PortsRepo = PortRepository(roomStorage.portDao())
    private val countryRepository: SuggestionsSource = CountryRepository(roomStorage.countryDao())

    override fun getRegionDao(): AirlineSuggestApi = regionDao
    override fun getSuggestionDao(): CountrySuggestApi = suggestionDao
    override fun getCityRepository(): CitiesRepo = cityRepository
    override fun getPortRepository(): PortsRepo = portRepository
    override fun getCountryRepository(): SuggestionsSource = countryRepository
}
