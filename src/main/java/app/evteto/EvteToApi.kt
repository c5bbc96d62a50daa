/*
 * Declares one Retrofit POST endpoint; its relative path resolves against the Retrofit base URL,
 * and the request object becomes the serialized body.
 */
package app.evteto

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.rzd.data.network.model.GetTrainInfoRequest
import ru.zenvinex.rzd.data.network.model.GetTrainInfoResponse

interface EvteToApi {

    /**
     * Returns the whole response; EvteToRepository unwraps data.seats from it.
     */
    @POST("fetch/v2/rzd_seats_map.json")
    fun fetchSeatMap(
        @Body request: GetTrainInfoRequest
    ): Single<GetTrainInfoResponse>
}
