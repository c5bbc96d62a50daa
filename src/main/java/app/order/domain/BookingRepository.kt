package app.order.domain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import orders.OrderRepository
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * The order that is open: its booking as last loaded, and the payment type picked for it. It is
 * also the orders' repository, so the order's PDFs are prepared through it.
 */
interface BookingRepository : OrderRepository {

    fun fetchBooking(orderToken: String): Single<BookingGetResponse>

    /** The open order's booking, null until one is set. */
    val ticket: BaseTicketResponse?

    val paymentType2: String?

    fun setPaymentType(type: String)

    fun setTicket(order: BaseTicketResponse)

    /** Replays the open order's booking to each new observer, and every later one. */
    val ticketSubject: BehaviorSubject<BaseTicketResponse>

    val paymentType: BehaviorSubject<String>

    /** The open order's booking, null until one is set. */
    val currentBooking: BaseTicketResponse?
        get() = ticket

    /** The open order's booking, null until one is set. */
    val booking: BaseTicketResponse?
        get() = ticket

    /** The open order's booking, null until one is set. */
    fun currentTicket(): BaseTicketResponse? = ticket

    /** The open order's booking, null until one is set. */
    fun getTicketResponse(): BaseTicketResponse? = ticket

    /** The open order's booking now and at every change. */
    fun observeBooking(): Observable<BaseTicketResponse> = ticketSubject

    fun getBookingContent(): Observable<BaseTicketResponse> = ticketSubject

    /** The open order's booking now and at every change, for the booking sources. */
    fun getBooking(): Observable<BaseTicketResponse> = ticketSubject
}
