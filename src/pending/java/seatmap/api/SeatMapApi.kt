package seatmap.api

import app.response.DataResponse
import app.seatmap.SeatMapResponse
import app.annotations.a_2
import app.annotations.o_2
import qg.v_2

interface SeatMapApi {

    /**
     * Seat maps for one record of a booking, chosen by token and record index.
     */
    @o_2("/fetch/seats_map.json")
    fun fetchSeatsMap(
        @a_2 request: AircraftSchemeRequest
    ): v_2<DataResponse<List<SeatMapResponse>>>
}
