/*
 * Shared view of a place in a carriage compartment: ids, price range, type, refund status and
 * service price. Because the interface is sealed, its direct subtypes must stay in this module and
 * package.
 */
package railway

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.RefundStatus

sealed interface PlaceInfo {
    val segmentId: SegmentId
    val carriageId: CarriageId
    val compartmentNumber: CompartmentNumber
    val minPrice: Price
    val maxPrice: Price
    val type: PlaceType
    val defaultNonRefundableDiscount: RefundStatus
    val service: Price

    /**
     * Takes a raw seat string; each implementation decides how it is matched.
     */
    fun hasSeat(seatNumber: String): Boolean
}
