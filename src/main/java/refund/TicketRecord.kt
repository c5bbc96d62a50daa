/*
 * Groups the ticket blocks of one record under its transport type.
 */
package refund

class TicketRecord(
    val type: TransportType,
    private val recordIndex: Int,
    val ticketsBlock: List<TicketsBlock>,
)
