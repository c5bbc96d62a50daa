/*
 * Turns the backend ticket list into RefundTicketInfo items. Tickets are first filtered by status
 * and then by category. A ticket passes only if its status is completed, processing or created and
 * its category string is known. Unknown categories are logged and skipped, so one bad ticket never
 * fails the whole list.
 */
package refund.mapper

import app.logging.ExceptionLogger
import refund.RecordStatus
import refund.RefundCategory
import refund.RefundDetails
import refund.RefundTicketInfo
import ru.zenvinex.refund.data.network.model.TicketsJsonResponse

internal class TicketsResponseMapper(
    private val errorLogger: ExceptionLogger,
) {

    /**
     * Exact, case-sensitive match; null or any other string gives null and is logged.
     */
    private fun parseTicketCategory(
        category: String?
    ): RefundCategory? =
        when (category) {
            "passenger_info_change" -> RefundCategory.PASSENGER_DATA_CORRECTION
            "additional_ticket" -> RefundCategory.CHILD_TICKET
            "additional_services" -> RefundCategory.SPECIAL_SERVICE
            "refund" -> RefundCategory.REFUND
            "pets" -> RefundCategory.ANIMAL_TRANSFER
            "void" -> RefundCategory.VOID
            "exchange" -> RefundCategory.EXCHANGE
            else -> {
                // Logged instead of thrown so that mapNotNull can drop this ticket and keep the
                // others.
                errorLogger.recordException(IllegalStateException("Неподдерживаемая категория тикета $category"))
                null
            }
        }

    fun mapTickets(
        response: TicketsJsonResponse
    ): List<RefundTicketInfo> =
        response
            .tickets
            .filter {
                // Status filtering runs before category parsing, so tickets with other statuses
                // are dropped without any category log; after this filter, the status `when` below
                // always finds a match.
                it.status == "completed" ||
                    it.status == "processing" ||
                    it.status == "created"
            }
            .mapNotNull { ticket ->
                parseTicketCategory(ticket.category)
                    ?.let { category ->
                        RefundTicketInfo(
                            status = when (ticket.status) {
                                "completed" -> RecordStatus.COMPLETED
                                "processing" -> RecordStatus.PROCESSING
                                "created" -> RecordStatus.CREATED
                                else -> null
                            },
                            category = category,
                            created = ticket.created,
                            data = RefundDetails(
                                type = ticket.data?.type,
                                cause = ticket.data?.cause,
                                cancelSeats = ticket.data?.cancelSeats,
                                failedRefund = ticket.data?.failedRefund,
                                autoRefund = ticket.data?.autoRefund,
                                money = ticket.data?.money,
                            )
                        )
                    }
            }
}
