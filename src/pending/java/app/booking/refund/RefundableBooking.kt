package app.booking.refund

import app.profile2.Profile
import qg.b_2
import qg.o_2
import qg.v_2
import refund.RefundData
import refund.RefundRequest2
import refund.TicketRecords
import refund.VoidState
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * profile, order, refundStatus and currentRefund are nullable, so callers must handle their
 * absence.
 */
interface RefundableBooking {
    val profile: Profile?
    val order: BaseTicketResponse?
    val isRefundable: Boolean
    val isExchangeable: Boolean
    val isRoundTrip: Boolean
    val refundStatus: RefundData?
    val priceBreakdown: o_2<RefundData?>
    val currentRefund: TicketRecords?
    val bookingNumber: String

    /**
     * These take the token explicitly, while fetchExchangeOptions takes none.
     */
    fun fetchRefundInfo(bookingToken: String): v_2<TicketRecords>

    fun fetchExchangeOptions(): v_2<VoidState>

    fun cancelBooking(bookingToken: String): b_2

    /**
     * Refunds and exchanges share the RefundRequest2 payload.
     */
    fun submitRefund(refund: RefundRequest2): b_2

    fun submitExchange(exchange: RefundRequest2): b_2
}
