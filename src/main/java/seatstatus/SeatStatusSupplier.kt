package seatstatus

import app.seats.status.SeatSelectionState
import io.reactivex.rxjava3.core.Observable

/**
 * How far the passengers' seats are chosen (free seats left, only paid seats left, all chosen),
 * followed as the cart and the offered seats change.
 */
interface SeatStatusSupplier {
    fun observeSeatSelectionStatus(): Observable<SeatSelectionState>
}
