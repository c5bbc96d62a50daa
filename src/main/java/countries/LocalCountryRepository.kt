/*
 * Contract for reading countries from local storage by code, offering both Rx and suspend styles.
 */
package countries

import ru.zenvinex.core.main.model.Country
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface LocalCountryRepository {
    fun getCountry(countryISOAlpha2: String): Single<Country>
    fun getCountries(countyCodes: List<String>): Maybe<List<Country>>

    suspend fun getCountryByCode(
        countyCode: String
    ): Country
}
