/*
 * One ticket as Gson reads it; every field is nullable, so a key absent from the JSON leaves that
 * field null.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

class TicketJson(
    @SerializedName("status")
    val status: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("created_at")
    val created: String?
) {
    /**
     * Known status values, compared as plain strings.
     */
    companion object {
        const val STATUS_CREATED = "created"
        const val STATUS_PROCESSING = "processing"
        const val STATUS_COMPLETED = "completed"
    }
}
