package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One record of the booking (an air or a rail reservation, by its [type] "avia" or "train") with
 * its tickets, in blocks that are refunded together.
 */
class RecordsJson(
    @SerializedName("type") val type: String,
    @SerializedName("record_index") val recordIndex: Int,
    @SerializedName("tickets") val tickets: List<List<RecordTicketJson>>,
)
