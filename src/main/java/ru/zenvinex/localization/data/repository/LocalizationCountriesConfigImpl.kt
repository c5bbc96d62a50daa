/*
 * Loads the countries JSON asset once, while the object is being constructed, and parses it with
 * the asset reader's Gson into a response object. The response is then mapped into a country rule
 * map and a currency rule map. The currency map is narrowed by the app brand current at that
 * moment. Afterwards the two maps are only read: through the RegionRules properties and through
 * the two string lookups.
 */
package ru.zenvinex.localization.data.repository

import app.resources2.AssetReader
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import environment.AppEnvironmentRepository
import app.locale2.LocaleCodes
import app.logging.ExceptionLogger
import app.mapping.CountriesMapper
import app.mapping.CurrenciesMapper
import app.reference.CountriesResponse
import app.locale4.RegionRules
import app.rules.CountryRules
import app.rules.CurrencyRules
import com.google.gson.reflect.TypeToken
import ru.zenvinex.core.main.model.AppBrand

internal class LocalizationCountriesConfigImpl(
    private val assetDataSource: AssetReader,
    logger: ExceptionLogger,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : RegionRules {

    /**
     * Both maps are assigned once in init and never rebuilt, so a later brand change does not
     * alter which currencies are offered.
     */
    private val countries: Map<CountryCode, CountryRules>
    private val currencies: Map<CurrencyCode, CurrencyRules>

    /**
     * The constructor properties are already set when init runs, so loading can use
     * assetDataSource; the same response feeds both mappers, and only the currency map gets the
     * brand filter.
     */
    init {
        val response = loadCountriesConfig()
        countries = CountriesMapper(logger).mapCountries(response)
        currencies = CurrenciesMapper(logger).mapCurrencies(response).filterByBrand()
    }

    override val languageRules: Map<CountryCode, CountryRules> get() = countries

    override val currencyRules: Map<CurrencyCode, CurrencyRules> get() = currencies

    /**
     * Converts the raw string with CountryCode.of and tests it against the same map as
     * languageRules; the result is true only when that key maps to a non-null entry.
     */
    override fun isCountrySupported(country: String): Boolean {
        return languageRules[CountryCode.of(country)] != null
    }

    /**
     * Same check as isCountrySupported, but against the brand-filtered currency map, so a currency
     * dropped by filterByBrand reports false.
     */
    override fun isCurrencySupported(currency: String): Boolean {
        return currencyRules[CurrencyCode.of(currency)] != null
    }

    // Keeps only the currencies offered for the current app brand
    private fun Map<CurrencyCode, CurrencyRules>.filterByBrand(): Map<CurrencyCode, CurrencyRules> {
        // filterKeys returns a new map holding only the entries whose key passes the predicate;
        // the receiver map is left as it is.
        return filterKeys {
            val currencyCodeString = it.code
            // The ZENVINEX brand drops the listed foreign currencies. Every other brand drops
            // only rubles.
            if (appEnvironmentRepository.appBrand() == AppBrand.ZENVINEX) {
                // For example, under ZENVINEX a code for which isEuro is true is dropped, and a
                // code that matches none of the ten checks is kept.
                !LocaleCodes.isUnitedStatesDollars(currencyCodeString) &&
                    !LocaleCodes.isEuro(currencyCodeString) &&
                    !LocaleCodes.isCanadianDollars(currencyCodeString) &&
                    !LocaleCodes.isSingaporeDollars(currencyCodeString) &&
                    !LocaleCodes.isGreatBritainPounds(currencyCodeString) &&
                    !LocaleCodes.isAustralianDollars(currencyCodeString) &&
                    !LocaleCodes.isPolishZloty(currencyCodeString) &&
                    !LocaleCodes.isUnitedArabEmiratesDirhams(currencyCodeString) &&
                    !LocaleCodes.isSaudiRiyal(currencyCodeString) &&
                    !LocaleCodes.isIndianRupee(currencyCodeString)
            } else {
                // For example, under any other brand a ruble code is dropped while a euro code is
                // kept.
                !LocaleCodes.isRussianRubles(currencyCodeString)
            }
        }
    }

    /**
     * Reads the asset text and lets Gson build the response; neither step catches errors, so a
     * read or parse failure escapes from the constructor.
     */
    private fun loadCountriesConfig(): CountriesResponse {
        val jsonData = assetDataSource.readAsset(FILE_NAME)
        // The anonymous TypeToken subclass carries the full CountriesResponse type to Gson.
        val type = object : TypeToken<CountriesResponse>() {}.type
        return assetDataSource.gson.fromJson(jsonData, type)
    }

    private companion object {
        private const val FILE_NAME = "countries.json"
    }
}
