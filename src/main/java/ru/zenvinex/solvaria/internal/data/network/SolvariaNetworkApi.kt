package ru.zenvinex.solvaria.internal.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The sun-side service: for a flight between two places and times, how much of it the sun shines on
 * each side of the cabin and how much is night.
 */
interface SolvariaNetworkApi {

    @POST("sun_data")
    fun sunData(@Body request: SolvariaRequest): Single<SolvariaResponse>
}
