package app.ticketstatus

/**
 * The state of a flight ticket in an order, as the passenger's ticket list shows it.
 */
enum class AviaTicketStatus {
    UNKNOWN,
    ISSUED,
    VOIDED,
    REFUNDED,
    REJECTED,
    EXCHANGED,
}
