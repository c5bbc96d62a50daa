/*
 * Immutable data-class holder for a negotiation place. Its equality, hashCode and copy cover all
 * ten constructor fields, including the seats list.
 */
package railway

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import app.compartment.MultiSeatMode
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.seats2.SeatNumber
import app.passenger.tariff.RefundStatus

data class RailwayNegotiationPlaceImpl(
    override val segmentId: SegmentId,
    override val carriageId: CarriageId,
    override val compartmentNumber: CompartmentNumber,
    override val seats: List<SeatNumber>,
    override val minPrice: Price,
    override val maxPrice: Price,
    override val type: PlaceType,
    override val negotiationType: MultiSeatMode,
    override val defaultNonRefundableDiscount: RefundStatus,
    override val service: Price,
) : RailwayNegotiationPlace {
    /**
     * Wraps the string in SeatNumber and does a linear contains over seats, which relies on
     * SeatNumber's equals. For example, "12" matches only if seats holds SeatNumber("12").
     */
    override fun hasSeat(seatNumber: String) = SeatNumber(seatNumber) in seats
}
