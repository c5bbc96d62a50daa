/*
 * Works out the user's country from up to three sources in turn and, when allowed, applies it to
 * the app's localization with that country's default currency. The invoke chain starts from the
 * last known location. Any error there, whether from the lookup, the availability check or saving,
 * makes the chain resume with the system locale, and errors from that step in turn resume with the
 * IP-based geo lookup. Each source's country passes checkCountryIfAvailable before saveCountry
 * runs, and only the last source's error reaches the returned Completable.
 */
package geolocation.localization

import app.auth3.AuthTokenProvider
import app.core.Controllable
import app.countries2.CountryEnabledCheck
import app.countries2.CountryValueResolver
import app.currency.CountryISOa2
import app.locale.LocaleSettingSupplier
import app.locale.LocaleUpdateAction
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import app.logging.AppLogger
import app.system.GetSystemLocaleUseCase
import geolocation.GeoLocationRepository
import location.SearchLastKnownCountryUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class CountryGeolocationDetector(
    private val appLog: AppLogger,
    private val searchLastKnownCountryUseCase: SearchLastKnownCountryUseCase,
    private val getDefaultCurrencyCodeUseCase: CountryValueResolver,
    private val getSystemLocaleUseCase: GetSystemLocaleUseCase,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val updateAppLocalizationUseCase: LocaleUpdateAction,
    private val isCountryAvailableUseCase: CountryEnabledCheck,
    private val geoLocationRepository: GeoLocationRepository,
    private val localizationGeolocationRepository: Controllable,
    private val localizationAccountDataSource: AuthTokenProvider,
) : DetectCountryAction {

    // Geolocation first, then the system locale settings, then the IP address
    override fun invoke(arePermissionsGranted: Boolean): Completable {
        // Without permissions the chain starts as an error, so it goes straight to the settings
        // fallback.
        return if (arePermissionsGranted) {
            searchLastKnownCountryUseCase()
        } else {
            Single.error<CountryISOa2>(IllegalStateException("Permissions not available"))
        }
            .map(::checkCountryIfAvailable)
            .doOnSuccess { saveCountry(TYPE_GEO, it) }
            .onErrorResumeNext { throwable ->
                appLog.d(TAG, "Can't get country code by geolocation: $throwable")
                loadCountryFromSettings()
            }
            .ignoreElement()
    }

    /**
     * A null locale country, or one that is not two Latin letters, fails here and moves on to the
     * IP lookup.
     */
    private fun loadCountryFromSettings(): Single<CountryISOa2> = Single
        .fromCallable { checkCountryIfAvailable(CountryISOa2(getSystemLocaleUseCase().country!!)) }
        .doOnSuccess { saveCountry(TYPE_SETTINGS, it) }
        .onErrorResumeNext { throwable ->
            appLog.d(TAG, "country code is not available from settings: $throwable")
            loadCountryByIp()
        }

    /**
     * Throwing instead of returning null turns an unavailable country into an Rx error, which
     * triggers the next fallback.
     */
    private fun checkCountryIfAvailable(countryISOAlpha2: CountryISOa2): CountryISOa2 {
        return countryISOAlpha2
            .takeIf { isCountryAvailableUseCase(CountryCode(it.code)) }
            ?: throw IllegalStateException("Country code (${countryISOAlpha2.code}) is not available")
    }

    private fun saveCountry(
        type: String,
        countryISOAlpha2: CountryISOa2
    ){
        // When either condition holds, the found country is only logged, yet the stream still
        // succeeds, so no later source is tried.
        if (localizationGeolocationRepository.isReady() || localizationAccountDataSource.isAvailable) {
            val wasGeolocationSearchStop = localizationGeolocationRepository.isReady()
            val isSignedIn = localizationAccountDataSource.isAvailable
            appLog.d(TAG, "Cancel search for ${type}wasGeolocationSearchStop ($wasGeolocationSearchStop), isSignedIn($isSignedIn) ")
        } else {
            val currencyISOAlpha3 = getDefaultCurrencyCodeUseCase(CountryCode(countryISOAlpha2.code))
            // A missing currency also ends quietly as a success and leaves localization unchanged.
            if (currencyISOAlpha3 == null) {
                appLog.d(TAG, "Founded country code by $type: Can't found currency by countryISOAlpha2 - $countryISOAlpha2")
                return
            }

            // The current language is kept; only the country and the currency are replaced.
            val languageISOAlpha2 = LanguageCode(getLocalizationStateUseCase().locale.code)
            updateAppLocalizationUseCase(languageISOAlpha2, CountryCode(countryISOAlpha2.code), currencyISOAlpha3)
            appLog.d(TAG, "Founded country code by $type: countryISOAlpha2 - $countryISOAlpha2, currencyISOAlpha3 - $currencyISOAlpha3")
        }
    }

    /**
     * Last resort: its error is logged and passed on to the caller instead of being recovered.
     */
    private fun loadCountryByIp(): Single<CountryISOa2> = geoLocationRepository.geoFlow()
        .map { geo -> checkCountryIfAvailable(CountryISOa2(geo.country.code)) }
        .doOnSuccess { saveCountry(TYPE_IP, it) }
        .doOnError { throwable -> appLog.d(TAG, "Can't get country code by ip: $throwable") }

    private companion object {
        const val TAG = "Geolocation"
        /**
         * Source labels used only in log messages.
         */
        private const val TYPE_GEO = "geolocation"
        private const val TYPE_SETTINGS = "settings"
        private const val TYPE_IP = "ip"
    }
}
