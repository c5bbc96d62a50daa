/*
 * Declares a Retrofit endpoint that posts a booking lookup request as the JSON body and suspends
 * until the parsed response is returned.
 */
package ru.zenvinex.booking.data.network.api

import kotlin.Throws
import retrofit2.http.Body
import retrofit2.http.POST
import ru.zenvinex.booking.domain.BookingException

interface BookingGetApi {

    @POST("v4/account/booking/get.json")
    @Throws(BookingException::class)
    suspend fun fetchBooking(
        @Body request: BookingGetRequestJson
    ): BookingGetResponseJson
}
