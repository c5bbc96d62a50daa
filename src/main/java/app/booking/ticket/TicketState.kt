/*
 * Lists the states a ticket screen can be in. Most carry the order or booking response they act
 * on, two carry nothing, and one carries optional info text.
 */
package app.booking.ticket

import text.UiText
import orderchanges.OrderChanges
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse

sealed interface TicketState {
    class BookingResponseState(val response: BookingGetResponse) : TicketState
    class OrderViewState(val order: BaseTicketResponse) : TicketState
    class OrderCancelState(val order: BaseTicketResponse) : TicketState
    object DismissState : TicketState
    class OrderPrintState(val order: BaseTicketResponse) : TicketState
    class OrderEditState(val order: BaseTicketResponse) : TicketState
    object CloseState : TicketState
    /**
     * Unlike the other order states, the order here is private, so code outside the class cannot
     * read it.
     */
    class OrderRefundState(private val order: BaseTicketResponse) : TicketState
    class OrderChangesState(val response: BookingGetResponse, val orderChanges: OrderChanges) : TicketState
    class OrderDetailsState(val order: BaseTicketResponse) : TicketState
    class InfoTextState(val infoText: UiText?) : TicketState
}
