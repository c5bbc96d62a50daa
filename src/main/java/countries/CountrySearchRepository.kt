/*
 * Contract for token-scoped country access: lists and searches may be empty, while lookup by code
 * returns a Single.
 */
package countries

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface CountrySearchRepository {
    fun searchCountries(query: String, bookingToken: BookingToken?): Maybe<List<Country>>
    fun getCountries(bookingToken: BookingToken?): Maybe<List<Country>>
    fun getCountryByCode(code: CountryCode, bookingToken: BookingToken?): Single<Country>
}
