/*
 * A list item describing one carriage for a segment: its type as a string resource id, number,
 * description, service class, carrier and train. It has two kinds of sameness. isSameItem compares
 * the seven display fields and ignores segmentId, while equals and hashCode also include
 * segmentId.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class CarriageDescriptionSeatsItem(
    val segmentId: SegmentId,
    val carriageTypeStringRes: Int,
    val carriageNumber: String,
    val carDescription: String,
    val serviceClassName: String,
    val carrierName: String,
    val trainNumber: String,
    val trainName: String
) : GarviViaItem(segmentId, 500) {

    /**
     * Two items count as the same when all seven display fields match, even if their segment ids
     * differ. For example, the same carriage under two segments returns true here, but equals
     * returns false.
     */
    override fun isSameItem(other: AdapterItem): Boolean {
        if (other is CarriageDescriptionSeatsItem) {
            // Every comparison is evaluated into the list before all checks it, so nothing
            // short-circuits, but the result is the same as a chain of && checks.
            return listOf(
                carriageTypeStringRes == other.carriageTypeStringRes,
                carriageNumber == other.carriageNumber,
                carDescription == other.carDescription,
                serviceClassName == other.serviceClassName,
                carrierName == other.carrierName,
                trainNumber == other.trainNumber,
                trainName == other.trainName
            ).all { it }
        }
        // An item of any other type is never the same item.
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarriageDescriptionSeatsItem) return false

        if (segmentId != other.segmentId) return false
        if (carriageTypeStringRes != other.carriageTypeStringRes) return false
        if (carriageNumber != other.carriageNumber) return false
        if (carDescription != other.carDescription) return false
        if (serviceClassName != other.serviceClassName) return false
        if (carrierName != other.carrierName) return false
        if (trainNumber != other.trainNumber) return false
        if (trainName != other.trainName) return false

        return true
    }

    /**
     * The hash folds in segmentId and then each field in declaration order, multiplying by 31 at
     * each step, and it covers exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + carriageTypeStringRes.hashCode()
        result = 31 * result + carriageNumber.hashCode()
        result = 31 * result + carDescription.hashCode()
        result = 31 * result + serviceClassName.hashCode()
        result = 31 * result + carrierName.hashCode()
        result = 31 * result + trainNumber.hashCode()
        result = 31 * result + trainName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarriageDescriptionSeatsAdapterItem(segmentId=$segmentId, carriageTypeStringRes=$carriageTypeStringRes, carriageNumber=$carriageNumber, carDescription=$carDescription, serviceClassName=$serviceClassName, carrierName=$carrierName, trainNumber=$trainNumber, trainName=$trainName)"
    }
}
