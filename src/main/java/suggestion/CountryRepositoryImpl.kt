/*
 * Resolves a country from the remote search first and falls back to the local repository when that
 * fails, converting both results to RxJava 2 Singles.
 */
package suggestion

import countries.CountrySearchRepository
import countries.LocalCountryRepository
import app.locale.codes.CountryCode
import io.reactivex.Single
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.utils.toV2Single
import ru.zenvinex.core.main.model.Country

class CountryRepositoryImpl(
	private val localCountriesRepo: LocalCountryRepository,
	private val remoteCountriesRepo: CountrySearchRepository
) : CountryRepository {

	private fun getLocalCountry(code: String): Single<Country> =
		localCountriesRepo.getCountry(code).toV2Single()

	/**
	 * A null token is passed on as null rather than wrapped, and the local fallback does not use
	 * the token. The fallback Single is built eagerly while the chain is assembled but is
	 * subscribed only on a remote error.
	 */
	override fun getCountry(code: String, bookingToken: String?): Single<Country> =
		remoteCountriesRepo.getCountryByCode(CountryCode(code), bookingToken?.let(::BookingToken)).toV2Single()
			.onErrorResumeNext(getLocalCountry(code))
}
