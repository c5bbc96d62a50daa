/*
 * Serializable JSON body for the seat map call, sent as the fields token and record_index.
 */
package seatmap.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AircraftSchemeRequest(
    @SerializedName("token")
    val bookingToken: String,
    @SerializedName("record_index")
    val recordIndex: Int
) : Serializable
