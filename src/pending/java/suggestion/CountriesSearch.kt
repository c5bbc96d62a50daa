package suggestion

import qg.j_2
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country

interface CountriesSearch : (String, BookingToken?) -> j_2<out List<Country>> {

    override operator fun invoke(
        query: String,
        bookingToken: BookingToken?
    ): j_2<out List<Country>> {
        // The token is unwrapped to its raw value, and a null token stays null.
        return searchCountries(query, bookingToken?.value)
    }

    fun searchCountries(
        query: String,
        bookingToken: String?
    ): j_2<out List<Country>>
}
