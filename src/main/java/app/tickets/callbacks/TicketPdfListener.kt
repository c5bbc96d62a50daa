/*
 * Callback for requesting a ticket PDF of a given type for an account's order.
 */
package app.tickets.callbacks

import booking.pdf.PdfType
import ru.zenvinex.api.booking.model.BaseTicketResponse

interface TicketPdfListener {

    fun downloadTicketPdf(
        pdfType: PdfType,
        accountId: String,
        order: BaseTicketResponse,
    )
}
