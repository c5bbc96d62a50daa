/*
 * Declares booking, refund, exchange and cancellation operations as RxJava Single or Completable
 * results, next to nullable current values and an Observable stream of order status.
 */
package booking4

import app.logging.ExceptionLogger
import app.option.Option
import app.profile2.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import refund.CancelResult
import refund.OperationResult
import refund.RefundData
import refund.RefundRequest2
import refund.RefundState
import refund.RefundTicketInfo
import refund.TicketRecords
import refund.VoidState

interface BookingApi {

    /**
     * Nullable, so callers must handle the case where no booking records are held.
     */
    val bookingDetails: TicketRecords?

    val profile: Profile?

    val orderStatus: RefundData?

    val observeOrderStatus: Observable<RefundData>

    fun fetchBooking(bookingToken: String): Single<TicketRecords>
    fun fetchBookingInfo(bookingToken: String): Single<VoidState>
    /**
     * Completable signals only completion or error and carries no result value.
     */
    fun requestExchange(exchange: RefundRequest2, bookingToken: String): Completable
    fun requestRefund(refund: RefundRequest2, bookingToken: String): Completable
    fun confirmRefund(token: String, refund: RefundRequest2): Single<OperationResult>
    fun cancelOrder(token: String, isCompelled: Boolean): Single<CancelResult>
    /**
     * The result is wrapped in Option, so an empty Option and an empty list are separate outcomes.
     */
    fun fetchTickets(bookingToken: String, errorLogger: ExceptionLogger): Single<Option<List<RefundTicketInfo>>>

    fun fetchVoucher(token: String): Single<RefundState>
    fun fetchPassengers(): Single<Option<List<RefundTicketInfo>>>
    fun cancelBooking(bookingToken: String): Completable
}
