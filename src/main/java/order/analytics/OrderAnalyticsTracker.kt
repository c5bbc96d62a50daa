/*
 * Turns order-screen callbacks into analytics events. An order status change is logged directly as
 * an OrderPageLoadEvent through the inherited logEvent. A ticket PDF download callback is passed
 * on unchanged to a private PdfAnalyticsTracker built on the same logger. All status-change
 * arguments, nullable payment details and order changes included, go into the event as they
 * arrive.
 */
package order.analytics

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BaseAnalytics
import app.analytics.events3.OrderPageLoadEvent
import app.payment2.PaymentDetails
import app.tickets.callbacks.TicketOrderListener
import app.tickets.callbacks.TicketPdfListener
import booking.pdf.PdfType
import orderchanges.OrderChanges
import ru.zenvinex.api.booking.model.BaseTicketResponse

class OrderAnalyticsTracker(
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), TicketOrderListener, TicketPdfListener {
    /**
     * Built from the constructor's logger, so download events reach the same logger as page-load
     * events.
     */
    private val pdfAnalytics = PdfAnalyticsTracker(analyticsEventLogger)
    override fun downloadTicketPdf(pdfType: PdfType, accountId: String, order: BaseTicketResponse) {
        pdfAnalytics.downloadTicketPdf(pdfType, accountId, order)
    }

    override fun onOrderStatusChanged(
        orderStatus: String,
        isActualOrder: Boolean,
        response: BaseTicketResponse,
        paymentDetails: PaymentDetails?,
        orderChanges: OrderChanges?
    ) {
        logEvent(
            OrderPageLoadEvent(
                orderStatus = orderStatus,
                isActualOrder = isActualOrder,
                response = response,
                paymentDetails = paymentDetails,
                orderChanges = orderChanges
            )
        )
    }
}
