package app.evteto

import app.annotations.a_2
import app.annotations.o_2
import qg.v_2
import ru.zenvinex.rzd.data.network.model.GetTrainInfoRequest
import ru.zenvinex.rzd.data.network.model.GetTrainInfoResponse

interface EvteToApi {

    /**
     * Returns the whole response; EvteToRepository unwraps data.seats from it.
     */
    @o_2("fetch/v2/rzd_seats_map.json")
    fun fetchSeatMap(
        @a_2 request: GetTrainInfoRequest
    ): v_2<GetTrainInfoResponse>
}
