package belnenia.source

import app.search4.OneWaySearchParams
import app.search4.RoundTripSearchParams
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import lpc.LpcApi
import ru.zenvinex.pricesearch.data.network.model.OneWayBelneNiaJsonResponse
import ru.zenvinex.pricesearch.data.network.model.RoundTripBelneNiaJsonResponse

/**
 * Reads the day prices of a route from the LPC host. The first commit names no path of that host
 * for them (LpcApi declares none), so each load fails; BalanceUseCaseImpl logs the error and
 * answers no prices.
 */
class PriceDataSource @Inject constructor(
    private val lpcApi: LpcApi
) {

    fun getOneWayPrices(searchParams: OneWaySearchParams, currency: String): Single<OneWayBelneNiaJsonResponse> =
        Single.error(UnsupportedOperationException("No LPC path for one-way day prices"))

    fun getRoundTripPrices(searchParams: RoundTripSearchParams, currency: String): Single<RoundTripBelneNiaJsonResponse> =
        Single.error(UnsupportedOperationException("No LPC path for round-trip day prices"))
}
