/*
 * Adapts a booking API, an order repository and an account view to the RefundableBooking
 * interface, with most properties forwarding straight to one of the three. Cancellation depends on
 * the account's sign-in state. The exchange, exchange-options and refund calls read the ticket
 * token from the order repository's current ticket on every call. When there is no ticket or no
 * token, they return an error value carrying a NullPointerException. The exchange-options and
 * refund requests are subscribed on the IO scheduler.
 */
package booking.impl

import account.AccountView
import app.booking.refund.RefundableBooking
import app.profile2.Profile
import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Completable
import refund.RefundData
import refund.RefundRequest2
import refund.TicketRecords
import refund.VoidState
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.data.network.model.getAllPassengers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class BookingRepositoryImpl(
    private val repository: BookingApi,
    private val bookingRepo: BookingRepository,
    private val account: AccountView
) : RefundableBooking {

    override val bookingNumber: String
        get() = account.accountId

    override val isRefundable: Boolean
        get() = account.isSignedIn

    override val refundStatus: RefundData?
        get() = repository.orderStatus

    override fun fetchRefundInfo(bookingToken: String) = repository
        .fetchBooking(bookingToken)

    /**
     * When the user is not signed in, nothing is sent to the API and the returned Completable
     * completes at once.
     */
    override fun cancelBooking(bookingToken: String): Completable = if (account.isSignedIn) {
        repository.cancelBooking(bookingToken)
    } else {
        Completable.complete()
    }

    override val currentRefund: TicketRecords?
        get() = repository.bookingDetails

    override val priceBreakdown: Observable<RefundData>
        get() = repository.observeOrderStatus

    override val order: BaseTicketResponse?
        get() = bookingRepo.ticket

    override val profile: Profile?
        get() = repository.profile

    /**
     * A null ticket or null token yields an erroring Completable instead of a thrown exception, so
     * callers see the failure through onError.
     */
    override fun submitExchange(exchange: RefundRequest2): Completable = order
        ?.token
        ?.let { repository.requestExchange(exchange, it) }
        ?: Completable.error(NullPointerException("Can't find booking token"))

    // Exchangeable when the booking has several passengers or its only passenger has several tickets
    override val isExchangeable: Boolean get() {
        // A local copy is needed for the smart cast below, because order is a custom getter and
        // may return a different value on each read.
        val order = order

        if (order !is BookingGetResponse) {
            return false
        }

        // Passengers of any other type are dropped before counting, so they never make a booking
        // exchangeable.
        val passengers = order.getAllPassengers().mapNotNull { it as? PassengerBookingGet }
        val passengersIsZero = passengers.size <= 1
        val passengerTicketsIsZero = (passengers.getOrNull(0)?.tickets?.size ?: 0) <= 1

        // One passenger with one ticket gives false, and so does an empty passenger list. Two
        // passengers, or one passenger with two tickets, gives true.
        return !(passengersIsZero && passengerTicketsIsZero)
    }

    override val isRoundTrip: Boolean get() = order?.isRoundTrip ?: false

    /**
     * The token is resolved at call time, and the fetch is subscribed on the IO scheduler only
     * when a token exists.
     */
    override fun fetchExchangeOptions(): Single<VoidState> {
        return order
            ?.token
            ?.let { repository.fetchBookingInfo(it).subscribeOn(Schedulers.io()) }
            ?: Single.error(NullPointerException("Can't find booking token"))
    }

    override fun submitRefund(refund: RefundRequest2): Completable = order
        ?.token
        ?.let { token -> repository.requestRefund(refund, token).subscribeOn(Schedulers.io()) }
        ?: Completable.error(NullPointerException("Can't find booking token"))
}
