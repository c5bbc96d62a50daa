/*
 * Shared shape for JSON models that carry itinerary segments, flags for external and abroad trips,
 * an optional trip metric, and a transport mode for each record.
 */
package ru.zenvinex.booking.data.network.model.itinerary

import com.google.gson.annotations.SerializedName

interface WithItineraryJson {

    val externalFlight: Boolean
    val abroad: Boolean
    val tripMetric: List<Int>?
    val itinerary: List<ItinerarySegmentJson>
    val recordVehicles: List<RecordVehicleJson>

    /**
     * Pairs a record index with its transport mode.
     */
    class RecordVehicleJson(
        val recordIndex: Int,
        val type: TransportModeJson,
    )

    /**
     * Gson reads only the strings "train" and "plane" into this enum.
     */
    enum class TransportModeJson {
        @SerializedName("train")
        TRAIN,

        @SerializedName("plane")
        PLANE,
    }
}
