/*
 * Holds two flags: whether a refund happened and whether its ticket was created.
 */
package refund

class RefundState(val isRefunded: Boolean, val isTicketCreated: Boolean)
