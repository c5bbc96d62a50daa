/*
 * Place made of a list of seats handled together under a MultiSeatMode, instead of one numbered
 * seat. The companion RailwayNegotiationPlaceFactory defines an invoke operator, so callers write
 * RailwayNegotiationPlace(...) like a constructor call and get a RailwayNegotiationPlaceImpl back.
 */
package railway

import app.carriage.CarriageId
import app.compartment.CompartmentNumber
import app.compartment.MultiSeatMode
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.seats2.SeatNumber
import app.passenger.tariff.RefundStatus

interface RailwayNegotiationPlace : PlaceInfo {
    override val segmentId: SegmentId
    override val carriageId: CarriageId
    override val compartmentNumber: CompartmentNumber
    override val type: PlaceType
    val seats: List<SeatNumber>
    val negotiationType: MultiSeatMode

    /**
     * The factory takes no type parameter. The caller supplies every other field.
     */
    companion object RailwayNegotiationPlaceFactory {
        operator fun invoke(
            segmentId: SegmentId,
            carriageId: CarriageId,
            compartmentNumber: CompartmentNumber,
            seats: List<SeatNumber>,
            minPrice: Price,
            maxPrice: Price,
            negotiationType: MultiSeatMode,
            defaultNonRefundableDiscount: RefundStatus,
            service: Price,
        ): RailwayNegotiationPlace {
            // Arguments are passed by position in the data class's order. The type slot, between
            // maxPrice and negotiationType, is fixed to PlaceType.NO_VALUE for every place built
            // here.
            return RailwayNegotiationPlaceImpl(
                segmentId,
                carriageId,
                compartmentNumber,
                seats,
                minPrice,
                maxPrice,
                PlaceType.NO_VALUE,
                negotiationType,
                defaultNonRefundableDiscount,
                service,
            )
        }
    }
}
