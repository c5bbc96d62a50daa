package dao

import qg.j_2
import qg.v_2
import ru.zenvinex.suggests.android.data.model.CountryEntity

interface CountrySuggestApi {
    /**
     * Returns the entity directly instead of through j_2, unlike the list lookup.
     */
    fun getCountryByCode(code: String): CountryEntity
    fun getCountriesByCodes(codes: List<String?>): j_2<List<CountryEntity?>>
    fun findCountry(code: String): v_2<CountryEntity>
}
