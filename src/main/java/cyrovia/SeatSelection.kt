package cyrovia

import app.model.TransportMode
import java.io.Serializable
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.TripIndex

/**
 * The id is built from the token alone, so passenger and seat position are not part of equality.
 */
class SeatSelection(
    token: String,
    price: Price,
    subgroup: String,

    val tripIndex: TripIndex,
    val recordIndex: Int,
    val segmentIndex: Int,
    val passengerIndex: Int,
    val seatType: String,
    val row: Int,
    val letter: String,
    private val vehicleTypes: List<TransportMode>
): AncillaryOrder(factory.createId(token), token, price, ProductGroup.SEAT_SELECTION, subgroup), Serializable {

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
