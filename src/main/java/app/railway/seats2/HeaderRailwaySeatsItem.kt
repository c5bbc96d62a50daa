/*
 * A header list item for a segment that holds the departure and arrival stations and dates as
 * plain strings. isSameItem compares only those four strings, while equals and hashCode also
 * include segmentId.
 */
package app.railway.seats2

import ru.zenvinex.core.main.model.SegmentId
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

class HeaderRailwaySeatsItem(
    val segmentId: SegmentId,
    val departureStation: String,
    val arrivalStation: String,
    val departureDate: String,
    val arrivalDate: String
) : GarviViaItem(segmentId, 100) {

    /**
     * The segment id is left out here. Two headers with identical stations and dates for different
     * segments therefore count as the same item, and an item of another type never does.
     */
    override fun isSameItem(other: AdapterItem): Boolean {
        if (other is HeaderRailwaySeatsItem) {
            // The && chain stops at the first field that differs.
            return departureStation == other.departureStation
                && arrivalStation == other.arrivalStation
                && departureDate == other.departureDate
                && arrivalDate == other.arrivalDate
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderRailwaySeatsItem) return false

        if (segmentId != other.segmentId) return false
        if (departureStation != other.departureStation) return false
        if (arrivalStation != other.arrivalStation) return false
        if (departureDate != other.departureDate) return false
        if (arrivalDate != other.arrivalDate) return false

        return true
    }

    /**
     * The hash combines segmentId and then the four strings in declaration order, multiplying by
     * 31 at each step, and it matches the fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + departureStation.hashCode()
        result = 31 * result + arrivalStation.hashCode()
        result = 31 * result + departureDate.hashCode()
        result = 31 * result + arrivalDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderRailwaySeatsAdapterItem(segmentId=$segmentId, departureStation=$departureStation, arrivalStation=$arrivalStation, departureDate=$departureDate, arrivalDate=$arrivalDate)"
    }
}
