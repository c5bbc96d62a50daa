/*
 * Contract exposing the port, country and city repositories plus the country and airline
 * suggestion DAOs to its users.
 */
package suggests

import dao.AirlineSuggestApi
import dao.CountrySuggestApi
import suggestion.CitiesRepo
import suggestion.PortsRepo
import suggestion.SuggestionsSource

interface SuggestsDependencies {

    fun getPortRepository(): PortsRepo

    fun getCountryRepository(): SuggestionsSource

    fun getCityRepository(): CitiesRepo

    fun getSuggestionDao(): CountrySuggestApi

    fun getRegionDao(): AirlineSuggestApi
}
