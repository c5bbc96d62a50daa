package app.tickets.callbacks

import orderchanges.OrderChanges
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * Extends TicketPdfListener, so every order listener also handles ticket PDF download requests.
 */
interface TicketOrderListener : TicketPdfListener {

    fun onOrderStatusChanged(
        orderStatus: String,
        isActualOrder: Boolean,
        response: BaseTicketResponse,
        paymentDetails: PaymentDetails?,
        orderChanges: OrderChanges?,
    )
}
