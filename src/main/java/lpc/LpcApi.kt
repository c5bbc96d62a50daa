package lpc

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zenvinex.pricesearch.data.network.model.OneWayBelneNiaJsonResponse
import ru.zenvinex.pricesearch.data.network.model.RoundTripBelneNiaJsonResponse

/**
 * The Retrofit client of the "Low price calendar (LPC)" host that LpcApiModule builds: the day
 * prices of a route that PriceDataSource reads. No file of the first commit names these paths or
 * their parameters; they are this build's own (the stand-in server answers them), dates as
 * yyyy-MM-dd.
 */
interface LpcApi {

    @GET("v1/day_prices/one_way")
    fun getOneWayDayPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("departure_date_from") departureDateFrom: String,
        @Query("departure_date_to") departureDateTo: String,
        @Query("currency") currency: String,
    ): Single<OneWayBelneNiaJsonResponse>

    @GET("v1/day_prices/round_trip")
    fun getRoundTripDayPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("departure_date") departureDate: String,
        @Query("return_date_from") returnDateFrom: String,
        @Query("return_date_to") returnDateTo: String,
        @Query("currency") currency: String,
    ): Single<RoundTripBelneNiaJsonResponse>
}
