/*
 * Reads countries from the suggestion DAO held by SuggestsDependencies and maps the stored
 * entities into Country models. The Rx methods subscribe on the io scheduler, while the suspend
 * method runs in whatever context its caller uses.
 */
package countries

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.suggests.android.data.model.CountryEntity
import suggests.SuggestsDependencies
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class LocalCountryRepositoryImpl(
    private val localStorage: SuggestsDependencies
): LocalCountryRepository {
    override suspend fun getCountryByCode(
        countyCode: String
    ): Country = localStorage.getSuggestionDao().getCountryByCode(countyCode).toCountry()
    override fun getCountry(countryISOAlpha2: String): Single<Country> =
        localStorage.getSuggestionDao()
            .findCountry(countryISOAlpha2).map(CountryEntity::toCountry).subscribeOn(Schedulers.io())

    override fun getCountries(countyCodes: List<String>): Maybe<List<Country>> =
        localStorage.getSuggestionDao()
            .getCountriesByCodes(countyCodes)
            .filter(List<CountryEntity>::hasItems)
            .map(List<CountryEntity>::toCountries)
            .subscribeOn(Schedulers.io())

}

private fun List<CountryEntity>.hasItems(): Boolean {
    return !isEmpty()
}

private fun List<CountryEntity>.toCountries(): List<Country> =
    map(CountryEntity::toCountry)

// The English name is taken from the localized names map
private fun CountryEntity.toCountry(): Country = Country(
    CountryCode(this.codeEn),
    this.codeAlpha3,
    this.currencyCode,
    this.name["en"] ?: "",
    this.countrySearchIndex,
    this.name
)
