/*
 * Stores one seat's data as a data class, so equals, hashCode and copy cover all nine fields,
 * prices and refund status included.
 */
package railway

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.RefundStatus

/**
 * A single seat of a carriage; RailwayPlace.RailwayPlaceFactory builds it.
 */
data class RailwayPlaceImpl(
    override val segmentId: SegmentId,
    override val carriageId: CarriageId,
    override val compartmentNumber: CompartmentNumber,
    override val number: String,
    override val type: PlaceType,
    override val minPrice: Price,
    override val maxPrice: Price,
    override val defaultNonRefundableDiscount: RefundStatus,
    override val service: Price,
) : RailwayPlace {
    /**
     * Plain string equality, sensitive to case and leading zeros: a seat numbered "07" does not
     * match "7".
     */
    override fun hasSeat(seatNumber: String) = number == seatNumber
}
