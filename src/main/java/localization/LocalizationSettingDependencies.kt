/*
 * Supplies everything a settings change needs. A change reads the state, checks availability,
 * writes the new values, and then posts the profile through retrofitFactory and baseUrl.
 */
package localization

import app.auth3.AuthTokenProvider
import app.countries2.CountryEnabledCheck
import app.countries2.IsCurrencyAvailableUseCase
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import baseurl.BaseUrl
import network.RetrofitFactory

/**
 * What [LocalizationSettingComponent] takes from the app graph.
 */
interface LocalizationSettingDependencies {

    val retrofitFactory: RetrofitFactory

    /**
     * Its isAvailable flag and token decide whether a change reaches the account's profile at all.
     */
    val localizationAccountDataSource: AuthTokenProvider

    val localizationStateUseCase: LocaleSettingSupplier

    val isCountryAvailableUseCase: CountryEnabledCheck

    /**
     * Consulted only for currency changes. An unavailable currency fails the change before
     * anything is written.
     */
    val isCurrencyAvailableUseCase: IsCurrencyAvailableUseCase

    val updateAppLocalizationUseCase: LocaleUpdateAction

    val baseUrl: BaseUrl
}
