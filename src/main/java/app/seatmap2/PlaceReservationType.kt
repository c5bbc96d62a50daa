/*
 * The number of places taken by one reservation: usual, two at once or four at once, mapped by
 * these strings.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class PlaceReservationType {
    @SerializedName("usual")
    USUAL,
    @SerializedName("two_places_at_once")
    TWO_PLACES_AT_ONCE,
    @SerializedName("four_places_at_once")
    FOUR_PLACES_AT_ONCE;
}
