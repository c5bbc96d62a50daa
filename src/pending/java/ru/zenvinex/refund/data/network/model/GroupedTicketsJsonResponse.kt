package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

/**
 * Both records and codes are declared non-null here.
 */
class GroupedTicketsJsonResponse(
    @SerializedName("records") val records: List<RecordsJson>,
    @SerializedName("codes") val codes: CodesJson
) : ApiResponse()
