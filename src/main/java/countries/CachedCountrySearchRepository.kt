/*
 * Serves country lists per booking token, keeping only the most recent load in memory and
 * reloading from the data source when the token differs. getCountries reads the cached entry, and
 * selectCached either reuses it or calls fetchCountries, whose success writes the new token and
 * list back through saveToCache. Searching and lookup by ISO code both run on top of getCountries,
 * so they share the same cache.
 */
package countries

import app.countries.CountryRepository
import app.locale.codes.CountryCode
import app.option.None
import app.option.Option
import app.option.toOption
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CachedCountrySearchRepository(private val dataSource: CountryRepository) :
    CountrySearchRepository {

    /**
     * Holds at most one token/list pair; the default None guarantees a value is always present.
     */
    private val latestFetch: BehaviorSubject<Option<Pair<BookingToken?, List<Country>>>> =
        BehaviorSubject.createDefault(None)

    override fun searchCountries(query: String, bookingToken: BookingToken?): Maybe<List<Country>> {
        return getCountries(bookingToken).map { list ->
            list.filter {
                // Case-insensitive substring match on four fields; an empty query matches every
                // country.
                it.name.contains(query, ignoreCase = true)
                        || it.nameEn.contains(query, ignoreCase = true)
                        || it.countryISOAlpha2.value.contains(query, ignoreCase = true)
                        || it.codeAlpha3.contains(query, ignoreCase = true)
            }
        }
    }

    override fun getCountries(bookingToken: BookingToken?): Maybe<List<Country>> {

        // latestFetch.getValue() is evaluated when getCountries is called, so a later subscriber sees
        // the cache as it was at that moment.
        return Maybe.just(latestFetch.value!!)
            .flatMap { opt -> selectCached(bookingToken, opt) }
    }

    // -------------------
    // Cache decision
    // -------------------

    private fun selectCached(
        bookingToken: BookingToken?,
        latestFetch: Option<Pair<BookingToken?, List<Country>>>
    ): Maybe<List<Country>> {

        // Shadows the field of the same name, so this reads the snapshot passed in rather than the
        // subject.
        val latest = latestFetch.value

        val isValid =
            latest != null && latest.first == bookingToken

        return if (isValid) Maybe.just(latest!!.second)
        else fetchCountries(bookingToken)
    }

    private fun fetchCountries(token: BookingToken?): Maybe<List<Country>> {
        return dataSource
            .loadCountries(token?.value)
            .doOnSuccess { saveToCache(token, it) }
            .toMaybe() // Converts to Maybe
    }

    private fun saveToCache(token: BookingToken?, countries: List<Country>) {
        latestFetch.onNext(
            Pair(token, countries).toOption()
        )
    }

    // -------------------
    // Searching
    // -------------------
    override fun getCountryByCode(code: CountryCode, bookingToken: BookingToken?): Single<Country> {
        // A missing country becomes an error Single carrying "Country not found".
        return getCountries(bookingToken).flatMapSingle { findByIso(code, it) }.toSingle()
    }

    private fun findByIso(
        code: CountryCode,
        countries: List<Country>
    ): Single<Country> {
        val c = countries.firstOrNull { country ->
            country.countryISOAlpha2 == code
        } ?: return Single.error(Exception("Country not found"))
        return Single.just(c)
    }
}
