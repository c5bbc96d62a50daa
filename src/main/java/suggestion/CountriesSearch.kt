/*
 * A two-argument function type for searching countries. Its default invoke unwraps the booking
 * token into its string value and passes it on to searchCountries.
 */
package suggestion

import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country

interface CountriesSearch : (String, BookingToken?) -> Maybe<out List<Country>> {

    override operator fun invoke(
        query: String,
        bookingToken: BookingToken?
    ): Maybe<out List<Country>> {
        // A null token gives a null string here rather than an error.
        return searchCountries(query, bookingToken?.value)
    }

    fun searchCountries(
        query: String,
        bookingToken: String?
    ): Maybe<out List<Country>>
}
