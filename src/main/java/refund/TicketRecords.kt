/*
 * Wraps the list of ticket records.
 */
package refund

class TicketRecords(val records: List<TicketRecord>)
