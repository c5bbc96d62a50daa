/*
 * Keeps booking state in memory. OrderRepository calls are delegated to orderRepo, while the
 * current ticket and payment type live in BehaviorSubjects that back both the synchronous getters
 * and the exposed subjects.
 */
package app.order.state

import orders.OrderRepository
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse

internal class OrderStore(
    private val orderRepo: OrderRepository
) : BookingRepository, OrderRepository by orderRepo {

    /**
     * Created without a default, so ticket stays null until setTicket is first called.
     */
    private val _ticketSubject = BehaviorSubject.create<BaseTicketResponse>()
    /**
     * Seeded with a default, so paymentType2 is non-null and subscribers receive a value even
     * before setPaymentType is called.
     */
    private val paymentTypeSubject = BehaviorSubject.createDefault<String>("")

    override fun fetchBooking(orderToken: String): Single<BookingGetResponse> {
        return orderRepo.getBooking(orderToken)
    }

    override val ticket: BaseTicketResponse? get() = ticketSubject.value

    override val paymentType2: String? get() = paymentType.value

    override fun setPaymentType(type: String) {
        paymentType.onNext(type)
    }

    override fun setTicket(order: BaseTicketResponse) {
        ticketSubject.onNext(order)
    }

    override val ticketSubject: BehaviorSubject<BaseTicketResponse> get() = _ticketSubject

    override val paymentType: BehaviorSubject<String> get() = paymentTypeSubject
}
