/*
 * Retrofit interface: one POST sends an AircraftSchemeRequest as its body and emits the wrapped
 * list of seat map responses as an RxJava Single.
 */
package seatmap.api

import app.response.DataResponse
import app.seatmap.SeatMapResponse
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface SeatMapApi {

    @POST("/fetch/seats_map.json")
    fun fetchSeatsMap(
        @Body request: AircraftSchemeRequest
    ): Single<DataResponse<List<SeatMapResponse>>>
}
