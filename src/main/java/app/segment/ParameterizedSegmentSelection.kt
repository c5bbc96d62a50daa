/*
 * Ties one segment's chosen tariffs and bedding to a carriage and storey, and checks that the
 * tariffs fit that storey. Both seat methods look the carriage up in the passed train, filter its
 * seats to the storey, and compare the tariff count with that size.
 */
package app.segment

import bedding.product.BeddingByDemandProduct
import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId
import allocation.AllocationParams
import app.passenger.tariff.ParameterizedTariffSelections
import app.providers.CarriageSeatFilter
import train.model.Train

data class ParameterizedSegmentSelection(
        override val id: SegmentId,
        override val carriageId: CarriageId,
        override val storey: StoreyLevel,
        override val carriageType: CarriageType,
        override val tariffSelections: ParameterizedTariffSelections,
        override val beddingSelections: Set<BeddingByDemandProduct>,
        val isTwoStoreys: Boolean,
        val params: AllocationParams

) : SegmentSelection2 {


    // Number of selected tariffs if the carriage storey has room for them all, otherwise 0.
    override fun availableSeats(passengersCount: Int, train: Train): Int {
        val carriage = train.getCarriage(carriageId)
        val carriageSeats = CarriageSeatFilter(carriage, storey)
        val selected = tariffSelections.count

        // Equal counts still fit: 2 tariffs on 2 storey seats give 2, while 3 tariffs on 2 seats
        // give 0.
        return if (selected > carriageSeats.size) 0
        else selected
    }





    override fun hasEnoughSeats(passengersCount: Int, train: Train): Boolean {
        val carriage = train.getCarriage(carriageId)
        val carriageSeats = CarriageSeatFilter(carriage, storey)
        val selected = tariffSelections.count
        // Uses the same size test as availableSeats, with equal counts passing.
        return selected <= carriageSeats.size
    }

}
