package passengerform

import app.presenters.CitizenshipRepository
import citizenship.CountryResultListener
import citizenshipdata.GetPriorityCitizenshipsUseCase
import suggestion.CountriesSearch
import suggestion.CountryRepository

/**
 * Dependencies of the passenger form: citizenships and countries, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getCitizenshipRepository(): CitizenshipRepository
    fun getPriorityCitizenshipsUseCase(): GetPriorityCitizenshipsUseCase
    fun getCountryResultListener(): CountryResultListener
    fun getCountriesSearch(): CountriesSearch
    fun getCountryRepository(): CountryRepository
}
