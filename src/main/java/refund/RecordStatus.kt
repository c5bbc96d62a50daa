/*
 * Lists the processing states of a refund record, which RefundTicketInfo checks for COMPLETED.
 */
package refund

enum class RecordStatus {
    PROCESSING,
    COMPLETED,
    CREATED,
}
