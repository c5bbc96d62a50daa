/*
 * Turns the search parameters into the positional arguments of LpcApi's day-price calls and
 * returns the API's Single as it is, with no caching, mapping or error handling. The one-way call
 * sends a window of departure dates, and the round-trip call sends one fixed departure date with a
 * window of return dates.
 */
package belnenia.source

import app.search4.OneWaySearchParams
import app.search4.RoundTripSearchParams
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import lpc.LpcApi
import ru.zenvinex.pricesearch.data.network.model.OneWayBelneNiaJsonResponse
import ru.zenvinex.pricesearch.data.network.model.RoundTripBelneNiaJsonResponse

/**
 * Reads the day prices of a route from the LPC host (LpcApi); dates go as yyyy-MM-dd, the
 * LocalDate's own text.
 */
class PriceDataSource @Inject constructor(
    private val lpcApi: LpcApi
) {

    fun getOneWayPrices(searchParams: OneWaySearchParams, currency: String): Single<OneWayBelneNiaJsonResponse> =
        lpcApi.getOneWayDayPrices(
            searchParams.departure,
            searchParams.arrival,
            searchParams.departureDateFrom.toString(),
            searchParams.departureDateTo.toString(),
            currency,
        )

    /**
     * LpcApi takes these arguments by position, so the order matters: the fixed departureDate
     * comes before the returnDateFrom to returnDateTo window, and currency comes last.
     */
    fun getRoundTripPrices(searchParams: RoundTripSearchParams, currency: String): Single<RoundTripBelneNiaJsonResponse> =
        lpcApi.getRoundTripDayPrices(
            searchParams.departure,
            searchParams.arrival,
            searchParams.departureDate.toString(),
            searchParams.returnDateFrom.toString(),
            searchParams.returnDateTo.toString(),
            currency,
        )
}
