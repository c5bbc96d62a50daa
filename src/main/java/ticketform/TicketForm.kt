package ticketform

/**
 * The request that a support form sends: one kind per form of the request-support screen.
 */
sealed interface TicketForm
