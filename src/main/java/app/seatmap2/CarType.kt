/*
 * Car categories used by CarRequirements and PassengerPlaceChoice, each matched by Gson through
 * the lowercase string above it.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class CarType {
    @SerializedName("shared")
    SHARED,
    @SerializedName("soft")
    SOFT,
    @SerializedName("luxury")
    LUXURY,
    @SerializedName("compartment")
    COMPARTMENT,
    @SerializedName("reserved_seat")
    RESERVED_SEAT,
    @SerializedName("sedentary")
    SEDENTARY,
    @SerializedName("baggage")
    BAGGAGE
}
