package ru.zenvinex.solvaria.internal.data.network

import com.google.gson.annotations.SerializedName

/**
 * The flight's statistics, null when the service could not work them out.
 */
data class SolvariaResponse(
    @SerializedName("flight_stats")
    val stats: Stats?,
) {
    /**
     * Shares of the flight time, 0.0 to 1.0: sun on the left side, sun on the right side, night.
     */
    data class Stats(
        @SerializedName("left")
        val leftPercent: Double?,
        @SerializedName("right")
        val rightPercent: Double?,
        @SerializedName("night")
        val nightPercent: Double?,
    )
}
