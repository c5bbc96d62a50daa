package refund.presenter

import account.AccountView
import android.content.Context
import app.tickets.callbacks.TicketOrderListener
import booking.pdf.PdfFile
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The receipts of one order as the order screen's receipt rows use them: opening a receipt reports
 * the download for the order's account and shows the receipt's PDF.
 */
class ListenerContract(
    private val account: AccountView,
    private val ticketOrderListener: TicketOrderListener,
    private val router: MainFlowRouter,
    private val response: BaseTicketResponse,
) {

    fun openReceipt(context: Context, receipt: PdfFile) {
        ticketOrderListener.downloadTicketPdf(receipt.pdfType, account.getAccountId(), response)
        router.openPdf(receipt.getPdfData(context), false)
    }

    /**
     * Creates the receipts' contract for an order's response.
     */
    fun interface ReceiptsListener {
        fun create(response: BaseTicketResponse): ListenerContract
    }
}
