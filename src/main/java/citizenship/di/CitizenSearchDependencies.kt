package citizenship.di

import app.locale.LocalizationSettingSupplier
import citizenship.CountryResultListener
import citizenshipdata.GetPriorityCitizenshipsUseCase
import suggestion.CountriesSearch

/**
 * What the citizenship picker (CitizenSearchFragment) takes from the screen that opens it: the
 * country search, the localization that renames the list, the citizenships shown first, and where
 * the picked country goes.
 */
interface CitizenSearchDependencies {

    val countriesSearch: CountriesSearch

    val localizationSettingSupplier: LocalizationSettingSupplier

    val getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase

    val countryResultListener: CountryResultListener

    /**
     * A fragment, activity or application that hands these dependencies to the picker.
     */
    interface Provider {
        fun provideCitizenshipDependencies(): CitizenSearchDependencies
    }
}
