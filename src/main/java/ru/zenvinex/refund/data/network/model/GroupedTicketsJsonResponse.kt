/*
 * Gson model of grouped tickets: the list of ticket records together with the codes block from the
 * booking itinerary model.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson

class GroupedTicketsJsonResponse(
    @SerializedName("records") val records: List<RecordsJson>,
    @SerializedName("codes") val codes: CodesJson
) : ApiResponse()
