/*
 * Declares a source that streams order seat selection details models as an Observable.
 */
package booking.cyrovia

import booking.seats.OrderSeatSelectionDetailsModel
import io.reactivex.rxjava3.core.Observable

interface CyroviaProvider {
  fun observe(): Observable<OrderSeatSelectionDetailsModel>
}
