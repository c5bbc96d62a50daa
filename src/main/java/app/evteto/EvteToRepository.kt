/*
 * Wraps EvteToApi, building each request from a token, record index and fixed platform.
 */
package app.evteto

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.rzd.data.network.model.GetTrainInfoRequest
import ru.zenvinex.rzd.data.network.model.TrainJson

class EvteToRepository(
    private val api: EvteToApi
) {

    private fun platform(): String = "pc"

    fun fetchTrains(token: String, recordIndex: Int): Single<List<TrainJson>> {
        val request = GetTrainInfoRequest(
            token,
            recordIndex,
            platform()
        )

        // A null data makes !! throw inside map, so the Single emits an error instead.
        return api.fetchSeatMap(request)
            .map { it.data!!.seats }
    }
}
