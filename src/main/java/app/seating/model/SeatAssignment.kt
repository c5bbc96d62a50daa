/*
 * Seat assignment read by Gson for one passenger on one segment, covering car, seat, fare and
 * price details. Every property is read-only from outside the class.
 */
package app.seating.model

import app.seatmap2.CarPlaceType
import app.seatmap2.CarType
import app.seatmap2.SeatInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeatAssignment: Serializable {
    @SerializedName("segment_index")
    var segmentIndex: Int = 0
        private set

    @SerializedName("passenger_index")
    var passengerIndex: Int = 0
        private set

    @SerializedName("adult_passenger_index")
    var adultPassengerIndex: Int? = null
        private set

    /**
     * A lateinit property whose key is missing from the JSON stays uninitialized, and reading it
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var type: SeatingMode
        private set

    @SerializedName("car_type")
    lateinit var carType: CarType
        private set

    @SerializedName("car_number")
    lateinit var carNumber: String
        private set

    @SerializedName("service_class")
    lateinit var serviceClass: String
        private set

    /**
     * seatNumber and seatRange are both nullable and stay null when their keys are absent.
     */
    @SerializedName("seat_number")
    var seatNumber: String? = null
        private set

    @SerializedName("seat_range")
    var seatRange: List<SeatInfo>? = null
        private set

    @SerializedName("seat_type")
    lateinit var seatType: CarPlaceType
        private set

    @SerializedName("fare_modifier")
    var fareModifier: FareModifier? = null
        private set

    @SerializedName("refundable")
    var isRefundable: Boolean = false
        private set

    /**
     * Private and without an accessor, so carrier info cannot be read outside this class.
     */
    @SerializedName("carrier_info")
    private lateinit var carrierInfo: CarrierInfo

    @SerializedName("price")
    lateinit var price: Price2
        private set

    @SerializedName("bedding")
    var isBedding: Boolean = false
        private set
}
