/*
 * Retrofit declaration that posts an analytics event, as a prebuilt request body, to an absolute
 * URL passed per call.
 */
package ru.zenvinex.api_impl.analytics

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable

internal interface AnalyticsApi {

    @Headers("Connection: Keep-Alive")
    @POST
    fun sendZenvinexAnalyticsEvent(@Url url: String, @Body request: RequestBody): Completable
}
