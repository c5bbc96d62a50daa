/*
 * Declares the contract for a booking that can be refunded or exchanged: read-only state about the
 * profile, the order and its refund, plus RxJava operations that fetch refund info and exchange
 * options and that cancel, refund or exchange.
 */
package app.booking.refund

import app.profile2.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import refund.RefundData
import refund.RefundRequest2
import refund.TicketRecords
import refund.VoidState
import ru.zenvinex.api.booking.model.BaseTicketResponse

interface RefundableBooking {
    val profile: Profile?
    val order: BaseTicketResponse?
    val isRefundable: Boolean
    val isExchangeable: Boolean
    val isRoundTrip: Boolean
    val refundStatus: RefundData?
    val priceBreakdown: Observable<RefundData>
    val currentRefund: TicketRecords?
    val bookingNumber: String

    /**
     * fetchRefundInfo and cancelBooking take the booking token as a plain String.
     */
    fun fetchRefundInfo(bookingToken: String): Single<TicketRecords>

    fun fetchExchangeOptions(): Single<VoidState>

    fun cancelBooking(bookingToken: String): Completable

    fun submitRefund(refund: RefundRequest2): Completable

    fun submitExchange(exchange: RefundRequest2): Completable
}
