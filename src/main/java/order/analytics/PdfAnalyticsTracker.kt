/*
 * Logs one DocumentDownloadEvent for each ticket PDF download callback, passing the PDF type,
 * account id and order through unchanged.
 */
package order.analytics

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BaseAnalytics
import app.analytics.events3.DocumentDownloadEvent
import app.tickets.callbacks.TicketPdfListener
import booking.pdf.PdfType
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * Can be used on its own, or as the delegate that OrderAnalyticsTracker forwards its download
 * callbacks to.
 */
public class PdfAnalyticsTracker(
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), TicketPdfListener {
    override fun downloadTicketPdf(pdfType: PdfType, accountId: String, order: BaseTicketResponse) {
        logEvent(
            DocumentDownloadEvent(
                pdfType = pdfType,
                accountId = accountId,
                order = order,
            )
        )
    }
}
