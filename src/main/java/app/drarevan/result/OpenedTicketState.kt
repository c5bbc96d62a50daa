/*
 * Holds an optional refund category and an order-refresh flag; it is not an OperationResult.
 */
package app.drarevan.result

import refund.RefundCategory

class OpenedTicketState(
    val openedTicket: RefundCategory?,
    val isNeedRefreshOrder: Boolean,
)
