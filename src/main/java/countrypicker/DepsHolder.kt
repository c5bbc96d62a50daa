package countrypicker

import app.countries2.CountryListProvider
import countries.LocalCountryRepository

/**
 * Dependencies of picking a country, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getCountryListProvider(): CountryListProvider
    fun getLocalCountryRepository(): LocalCountryRepository
}
