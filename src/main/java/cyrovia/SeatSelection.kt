package cyrovia

import app.model.TransportMode
import ancillary2.AirplaneSeatAncillary
import java.io.Serializable
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * The id is built from the token alone, so passenger and seat position are not part of equality.
 */
class SeatSelection(
    token: String,
    price: Price,
    subgroup: String,

    val tripIndex: TripIndex?,
    val recordIndex: Int,
    val segmentIndex: Int,
    val passengerIndex: Int,
    val seatType: String,
    val row: Int,
    val letter: String,
    private val vehicleTypes: List<TransportMode>
): AncillaryOrder(factory.createId(token), token, price, ProductGroup.SEAT_SELECTION, subgroup), Serializable {

    /**
     * The order summary's form: record, segment and passenger as their index types; the trip may be
     * absent.
     */
    constructor(
        token: String,
        price: Price,
        subgroup: String,
        tripIndex: TripIndex?,
        recordIndex: RecordIndex,
        segmentIndex: SegmentIndex,
        passengerIndex: PassengerIndex,
        seatType: String,
        row: Int,
        letter: String,
        vehicleTypes: List<TransportMode>,
    ) : this(
        token, price, subgroup, tripIndex, recordIndex.value, segmentIndex.value, passengerIndex.value,
        seatType, row, letter, vehicleTypes,
    )

    /** The seat type of an ancillary seat as the offer names it. */
    object Names {
        fun nonNullName(seatType: AirplaneSeatAncillary.SeatType): String = seatType.name
    }

    /**
     * Serializable so it can travel together with the offer.
     */
    @JvmInline
    value class SeatSelectionNames(val name: String) : Serializable {
        companion object {
            /** The seat type as the offer names it; a missing type is an empty name. */
            fun nonNullName(name: String?): String = name.orEmpty()
        }
    }
}
