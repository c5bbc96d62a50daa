package ru.zenvinex.api_impl.booking_pushes

import qg.v_2
import app.response.ApiResponse
import app.annotations.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import app.annotations.Url
import ru.zenvinex.api_impl.booking_pushes.model.RegisterPushTokenRequest
import ru.zenvinex.api_impl.booking_pushes.model.UnregisterPushTokenRequest

/**
 * Each call takes a full URL built by the caller instead of a fixed path, so the caller chooses
 * the host.
 */
interface BookingPushesApi {

    @POST
    @Headers("Cache-Control: max-age=0")
    fun registerPushToken(
        @Url url: String,
        @Body request: RegisterPushTokenRequest,
    ): v_2<ApiResponse>

    @POST
    @Headers("Cache-Control: max-age=0")
    fun unregisterPushToken(
        @Url url: String,
        @Body request: UnregisterPushTokenRequest,
    ): v_2<ApiResponse>

}
