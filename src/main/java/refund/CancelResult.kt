package refund

/**
 * What a refund calculation or an automatic refund came to: the amount returned (absent when the
 * server gives none), whether the refund counts as compelled, and whether the help-center ticket
 * for it was created.
 */
class CancelResult(
    val refundedTotalAmount: Long?,
    val isCompelled: Boolean,
    val isTicketCreated: Boolean,
)
