/*
 * Single place with a string number and its own PlaceType. The companion RailwayPlaceFactory
 * defines an invoke operator, so callers write RailwayPlace(...) like a constructor call and get a
 * RailwayPlaceImpl.
 */
package railway

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.RefundStatus

interface RailwayPlace : PlaceInfo {
    override val segmentId: SegmentId
    override val carriageId: CarriageId
    override val compartmentNumber: CompartmentNumber
    /**
     * A plain String, unlike the SeatNumber list that negotiation places hold.
     */
    val number: String
    override val type: PlaceType

    /**
     * Unlike the negotiation factory, this one keeps the caller's type instead of forcing
     * PlaceType.NO_VALUE.
     */
    companion object RailwayPlaceFactory {
        operator fun invoke(
            segmentId: SegmentId,
            carriageId: CarriageId,
            compartmentNumber: CompartmentNumber,
            number: String,
            type: PlaceType,
            minPrice: Price,
            maxPrice: Price,
            defaultNonRefundableDiscount: RefundStatus,
            service: Price,
        ): RailwayPlace {
            return RailwayPlaceImpl(
                segmentId,
                carriageId,
                compartmentNumber,
                number,
                type,
                minPrice,
                maxPrice,
                defaultNonRefundableDiscount,
                service,
            )
        }
    }
}
