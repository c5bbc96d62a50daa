package passengerform

import citizenship.CountryResultListener
import suggestion.CountriesSearch
import suggestion.CountryRepository

/**
 * Dependencies of the passenger form: citizenships and countries, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getCountryResultListener(): CountryResultListener
    fun getCountriesSearch(): CountriesSearch
    fun getCountryRepository(): CountryRepository
}
