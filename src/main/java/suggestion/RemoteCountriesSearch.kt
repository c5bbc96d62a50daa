/*
 * Chooses between two repository calls based on the query. An empty query fetches the full country
 * list, and any other text runs a search. In both cases the token string is wrapped back into a
 * BookingToken, and null stays null.
 */
package suggestion

import countries.CountrySearchRepository
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country

class RemoteCountriesSearch(
    private val remoteCountriesRepo: CountrySearchRepository
) : CountriesSearch {

    override fun searchCountries(query: String, bookingToken: String?) =
        chooseCountriesSource(query, bookingToken)

    private fun chooseCountriesSource(
        query: String,
        bookingToken: String?
    ): Maybe<out List<Country>> =
        when {
            // Only a zero-length query reaches this branch; a query of spaces still goes to
            // searchCountries.
            query.isEmpty() -> remoteCountriesRepo.getCountries(bookingToken?.let(::BookingToken))
            else -> remoteCountriesRepo.searchCountries(query, bookingToken?.let(::BookingToken))
        }

}
