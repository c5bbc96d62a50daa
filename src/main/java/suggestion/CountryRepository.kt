/*
 * Contract for looking up a country by its code, optionally with a booking token.
 */
package suggestion

import io.reactivex.Single
import ru.zenvinex.core.main.model.Country

interface CountryRepository {
	fun getCountry(code: String, bookingToken: String? = null): Single<Country>
}
