package dao

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.CountryEntity

interface CountrySuggestApi {
    /**
     * Returns the entity directly instead of through Maybe, unlike the list lookup.
     */
    fun getCountryByCode(code: String): CountryEntity
    fun getCountriesByCodes(codes: List<String?>): Maybe<List<CountryEntity>>
    fun findCountry(code: String): Single<CountryEntity>
}
