package booking.cyrovia

import booking.seats.OrderSeatSelectionDetailsModel
import qg.o_2

/**
 * Supplies the seat-selection model for a booking as a stream of updates.
 */
interface CyroviaProvider {
  fun observe(): o_2<OrderSeatSelectionDetailsModel>
}
