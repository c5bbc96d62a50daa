package app.booking.refund

import app.locale2.DateUtils
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.BookingSegmentJson

internal class CancelSeatsSourceImpl(
    private val bookingRepo: BookingRepository,
) : CancelSeatsSource {
    override fun invoke(): Observable<Boolean> =
        bookingRepo
            .ticketSubject
            .map(::isCancelSeatsAvailable)

    /**
     * Only BookingGetResponse orders qualify. A null isTicketsChanged counts as changed, so
     * cancelling is not offered.
     */
    private fun isCancelSeatsAvailable(ticket: BaseTicketResponse): Boolean {
        val orderData = ticket as? BookingGetResponse ?: return false
        return hasFutureDepartures(orderData.bookingSegmentList) && orderData.isTicketsChanged == false
    }

    /**
     * Check if all departures are in future.
     * @param bookings list of segments to check departure date
     * @return true if every segment departs after the current date
     */
    private fun hasFutureDepartures(bookings: List<BookingSegmentJson>): Boolean {
        val now = DateUtils.instance.now()
        // An empty list gives true. A null departure, or one at exactly now, gives false.
        return bookings.all { bookingSegment ->
            bookingSegment.departureDateTime?.after(now) == true
        }
    }
}
