/*
 * Holds a seat map per record index, built from the cached booking state for readers of
 * getRecordMap. onRefreshRecords replaces the map with a fresh mapping. Until the first refresh,
 * or when the booking carries no railway seats, the map is null.
 */
package app.booking.railway

import app.carriage2.AppliedSeatsMapper
import app.checkout.RecordIndexHolder
import app.railway.booking.SeatMap
import booking.state.BookingStateStore
import java.util.concurrent.atomic.AtomicReference
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.rzd.data.network.model.WithRailwaySeatsJson

class RailwaySeatMapHolder(
    private val bookingCache: BookingStateStore,
    private val railwayAppliedSeatMapper: AppliedSeatsMapper,
) : RecordIndexHolder() {

    private val seatMapRef: AtomicReference<Map<RecordIndex, SeatMap>?> = AtomicReference(null)

    override fun getRecordMap(): Map<RecordIndex, SeatMap>? = seatMapRef.get()

    override fun onRefreshRecords() {
        // the mapped seats are recomputed on every retry of the atomic update
        seatMapRef.updateAndGet { mapSeats(bookingCache.requireBooking()) }
    }

    private fun mapSeats(bookingJson: BookingStateJson): Map<RecordIndex, SeatMap>? {
        // Only booking states implementing WithRailwaySeatsJson carry railway seats. Any other
        // type yields a null map.
        val rzdSeats = (bookingJson as? WithRailwaySeatsJson)?.rzdSeats
            ?: return null
        return railwayAppliedSeatMapper.map(rzdSeats)
    }
}
