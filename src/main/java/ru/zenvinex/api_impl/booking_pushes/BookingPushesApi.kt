/*
 * Retrofit calls for registering and unregistering a push token; callers pass the full URL each
 * time, so no path is fixed here.
 */
package ru.zenvinex.api_impl.booking_pushes

import io.reactivex.rxjava3.core.Single
import app.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.api_impl.booking_pushes.model.RegisterPushTokenRequest
import ru.zenvinex.api_impl.booking_pushes.model.UnregisterPushTokenRequest

interface BookingPushesApi {

    /**
     * max-age=0 asks caches not to serve a stored reply.
     */
    @POST
    @Headers("Cache-Control: max-age=0")
    fun registerPushToken(
        @Url url: String,
        @Body request: RegisterPushTokenRequest,
    ): Single<ApiResponse>

    /**
     * Same header rule as registration.
     */
    @POST
    @Headers("Cache-Control: max-age=0")
    fun unregisterPushToken(
        @Url url: String,
        @Body request: UnregisterPushTokenRequest,
    ): Single<ApiResponse>

}
