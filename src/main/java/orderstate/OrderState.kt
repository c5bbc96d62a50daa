package orderstate

import app.booking.ticket.TicketState
import oblavo.SeatParams
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * One loaded order as the order screen shows it: the booking, the status card it gets, and the
 * additional services offered or bought for it.
 */
data class OrderState(
    val response: BaseTicketResponse,
    /** The status card of the order (createOrderCardView's item). */
    val summaryState: TicketState,
    /** Whether the order carries Cyrovia insurances (createOrderCardView's hasCyroviaInsurances). */
    val isUpcoming: Boolean,
    /** The simple status ("completed", "canceled", "issuing" …); null: derived from the response. */
    val status: String?,
    /** The additional services of the order: not bought yet (UNDEFINED) first, then the bought ones. */
    val additionalState: List<SeatParams>,
)
