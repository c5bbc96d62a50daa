/*
 * Seating modes bound by Gson to "with_adult" and "seat".
 */
package app.seating.model

import com.google.gson.annotations.SerializedName

enum class SeatingMode {
    @SerializedName("with_adult")
    WITH_ADULT,
    @SerializedName("seat")
    SEAT
}
