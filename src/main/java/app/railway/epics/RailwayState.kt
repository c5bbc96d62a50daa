/*
 * Describes the booking state used during rail seat selection: passengers, segments, carriage
 * products and current selections, with per-segment queries for completeness, overbooking and
 * price, plus per-passenger and per-seat prices.
 */
package app.railway.epics

import app.carriage.CarriageId
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.railway.RailwayPassenger
import app.seats2.SelectedSeatInformation
import railway.booking.CarriageSelector
import railway.booking.RailwaySegments
import railway.booking.RailwaySelections

interface RailwayState {

    val passengers: List<RailwayPassenger>

    val segments: RailwaySegments

    val products: CarriageSelector

    /**
     * Per-segment check; the overload below is true when it holds for any segment id of the
     * booking.
     */
    fun isPartiallySelected(segmentId: SegmentId): Boolean

    /** Some segment of the booking has only part of its passengers seated. */
    fun isPartiallySelected(): Boolean = segments.segmentIds.any { isPartiallySelected(it) }

    fun getPassengerPrice(segmentId: SegmentId, passengerIndex: Int): Price

    fun getSeatPrice(
        segmentId: SegmentId,
        passengerIndex: Int,
        carriageId: CarriageId,
        seatNumber: String
    ): Price

    val selections: RailwaySelections

    val isReserved: Boolean

    val selectedSeatInformation: SelectedSeatInformation?

    val isReadyToBook: Boolean

    fun isSegmentOverbooked(segmentId: SegmentId): Boolean

    fun getSegmentPrice(segmentId: SegmentId): Price

    val isSinglePassenger: Boolean

}
