/*
 * Enumerates the kinds of cancellation record, which RefundTicketInfo uses to pick its
 * refundability rule.
 */
package refund

enum class RefundCategory {
    VOID,
    EXCHANGE,
    REFUND,
    ANIMAL_TRANSFER,
    CHILD_TICKET,
    PASSENGER_DATA_CORRECTION,
    SPECIAL_SERVICE,
}
