package app.bookingpayment.remote

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

/**
 * The booking host ("Booking and Payment"); the data source builds each URL from the host's base.
 */
interface BookingAndPaymentApi {

    @POST
    fun getBooking(@Url url: String, @Body request: BookingGetRequest): Single<BookingGetResponse>

    @POST
    fun getFareRules(@Url url: String, @Body request: FareRulesRequest): Single<FareRulesResponse>
}
