/*
 * Requests sun statistics for a flight leg from the network API and converts them into a single
 * SunPercentageResult. The request carries both endpoints' IATA codes and times formatted with the
 * same pattern, and it is subscribed on the io scheduler.
 */
package solvaria.percentage

import app.locale2.DateUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SpacetimePoint
import app.sun.SunPercentageResult as GetSunPercentageResult
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi
import ru.zenvinex.solvaria.internal.data.network.SolvariaRequest
import solvaria.api.CheckoutApiService

internal class SunPercentageRepository (
    private val networkApi: SolvariaNetworkApi,
) : CheckoutApiService {
    override fun getSunPercentage(departure: SpacetimePoint, arrival: SpacetimePoint): Single<GetSunPercentageResult> {

        val departureLocationIata = departure.locationIata
        val departureDateTime = DateUtils.formatDate(date = (departure.date), dateFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val arrivalLocationIata = arrival.locationIata
        val arrivalDateTime = DateUtils.formatDate(date = (arrival.date), dateFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        // Network errors and exceptions thrown inside convert both end as the same Error with a
        // fixed message. Subscribers therefore never receive onError, and the original cause is
        // not kept.
        return networkApi.sunData(
            SolvariaRequest (
                start_name = departureLocationIata,
                finish_name = arrivalLocationIata,
                start_time = departureDateTime,
                finish_time = arrivalDateTime
            )
        )
            .subscribeOn(Schedulers.io())
            .map(::convert)
            .onErrorReturnItem(
                GetSunPercentageResult.Error(error = IllegalStateException("Response is not good"))
            )
    }
}
