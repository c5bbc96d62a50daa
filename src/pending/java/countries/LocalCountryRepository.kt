package countries

import ru.zenvinex.core.main.model.Country

/**
 * Codes are plain strings here, unlike CountrySearchRepository, which takes CountryCode.
 */
interface LocalCountryRepository {
    fun getCountry(countryISOAlpha2: String): qg.v_2<Country>
    fun getCountries(countyCodes: List<String>): qg.j_2<List<Country>>

    suspend fun getCountryByCode(
        countyCode: String
    ): Country
}
