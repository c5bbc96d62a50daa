/*
 * Turns each emission of the repository's CyroviaData into an OrderSeatSelectionDetailsModel. It
 * gathers the ancillaries of completedOrders items whose status is ADDED or DELIVERED, keeps only
 * the AirplaneSeatAncillary ones and pairs them with the booking repository's current ticket.
 */
package booking.cyrovia

import cyrovia.flow.AncillaryRepository
import ancillary2.AirplaneSeatAncillary
import app.ancillary3.CyroviaData
import app.ancillary3.OrderItemStatus
import app.order.domain.BookingRepository
import booking.seats.OrderSeatSelectionDetailsModel
import io.reactivex.rxjava3.core.Observable

class BookingCyroviaSource(
  private val bookingRepo: BookingRepository,
  private val cyroviaRepo: AncillaryRepository,
): CyroviaProvider {

  private val allowedStatuses = setOf(OrderItemStatus.ADDED, OrderItemStatus.DELIVERED)

  override fun observe(): Observable<OrderSeatSelectionDetailsModel> {
    return cyroviaRepo.observeCyrovia().map { cyrovia ->
      buildBookingWithCyrovia(cyrovia)
    }
  }

  private fun buildBookingWithCyrovia(cyrovia: CyroviaData): OrderSeatSelectionDetailsModel {
    // Items in any other status are dropped, and an order with no matching items adds nothing to
    // the list.
    val bookedSeats = cyrovia.completedOrders
      .flatMap { order ->
        order.orderItems
          .filter { item -> item.status in allowedStatuses }
          .map { it.ancillary }
      }

    // Throws if the repository has no ticket. The ticket is re-read on every cyrovia emission.
    val ticket = bookingRepo.ticket!!

    return OrderSeatSelectionDetailsModel(
      ticketData = ticket,
      products = bookedSeats.filterIsInstance<AirplaneSeatAncillary>(),
    )
  }
}
