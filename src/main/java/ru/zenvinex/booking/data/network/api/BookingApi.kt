/*
 * Declares the POST endpoints of the booking flow as suspend calls: fare search, seat reservation,
 * booking creation, booking and issue, booking show, promo codes, ticket checks and payment
 * cancellation. Request bodies go out as JSON, and responses are parsed by the Gson that
 * ApiServices attaches. Some calls send an internal_read_timeout header built by ReadTimeoutHeader
 * from an amount and a unit. Their defaults run from 100 seconds to 10 minutes, and a caller may
 * pass its own value.
 */
package ru.zenvinex.booking.data.network.api

import java.util.concurrent.TimeUnit
import network.ReadTimeoutHeader
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.zenvinex.booking.domain.BookingException

interface BookingApi {

    @POST("v4/book_and_issue/new.json")
    suspend fun bookAndIssue(
        @Body request: BookAndIssueRequestJson,
        @Header("internal_read_timeout")
        readTimeout: String = ReadTimeoutHeader.create(10, TimeUnit.MINUTES)
    ): BookAndIssueResponseJson

    @POST("v4/booking/create_from_iss.json")
    suspend fun createBooking(
        @Body request: BookingCreateRequestJson,
        @Header("internal_read_timeout")
        readTimeout: String = ReadTimeoutHeader.create(100, TimeUnit.SECONDS)
    ): BookingCreateResult

    @Throws(BookingException::class)
    @POST("v4/booking/show.json")
    suspend fun showBooking(
        @Body request: BookingShowRequestJson
    ): BookingShowResponseJson

    @POST("v4/search_fare/new.json")
    suspend fun searchFare(
        @Body request: SearchFareRequestJson,
        @Header("internal_read_timeout")
        readTimeout: String = ReadTimeoutHeader.create(10, TimeUnit.MINUTES)
    ): SearchFareResult

    @POST("v4/reserving_seats/new.json")
    suspend fun reservingSeats(
        @Body request: ReservingSeatsRequestJson,
        @Header("internal_read_timeout")
        readTimeout: String = ReadTimeoutHeader.create(2, TimeUnit.MINUTES)
    ): ReservingSeatsResult

    @POST("v4/promo_code/verify.json")
    suspend fun verifyPromoCode(
        @Body request: VerifyPromoCodeRequestJson
    ): VerifyPromocodeResponseJson

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path segment of the base URL, unlike the other endpoints here.
     */
    @POST("/v4/ticket_checking/new.json")
    suspend fun checkTicket(
        @Body request: TicketCheckingRequestJson
    ): TicketCheckingResult

    /**
     * This path has no v4/ prefix, so it resolves directly under the base URL.
     */
    @POST("booking/payment/cancel.json")
    suspend fun cancelPayment(
        @Body request: CancelPaymentRequestJson
    ): CancelPaymentResult
}
