package ru.zenvinex.rzd.data.network.model

import app.response.DataResponse

/**
 * Seat-map answer: data.seats holds the trains of the requested record.
 */
class GetTrainInfoResponse(data: Data?) : DataResponse<GetTrainInfoResponse.Data>(data) {

    class Data(
        val seats: List<TrainJson>
    )
}
