package countries

import app.currency.CountryCode
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country

/**
 * Every call takes a nullable booking token. Null is a valid argument, not "no scope".
 */
interface CountrySearchRepository {
    fun searchCountries(query: String, bookingToken: BookingToken?): qg.j_2<List<Country>>
    fun getCountries(bookingToken: BookingToken?): qg.j_2<List<Country>>
    fun getCountryByCode(code: CountryCode, bookingToken: BookingToken?): qg.v_2<Country>
}
