/*
 * A seat number and type set only by Gson, since both setters are private. If a key is missing or
 * unknown, reading that property throws UninitializedPropertyAccessException.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeatInfo: Serializable {
    @SerializedName("seat_number")
    lateinit var seatNumber: String
        private set
    @SerializedName("seat_type")
    lateinit var seatType: CarPlaceType
        private set
}
