/*
 * Builds the analytics parameters for a click that downloads an order document. It puts the
 * order's analytics fields first, then the account id, the email and a document type name, all
 * under the label orders.order.document_download.click.
 */
package app.analytics.events3

import analytics.mapping.toAnalyticsMap
import analytics.mapping.toAnalyticsModel
import app.params.ReturnParams
import booking.pdf.PdfType
import ru.zenvinex.api.booking.model.BaseTicketResponse

internal class DocumentDownloadEvent(pdfType: PdfType, accountId: String, order: BaseTicketResponse) :
    ReturnParams() {

    init {
        // Payment details are passed as null, so only the order itself feeds the analytics model.
        addAllParams(order.toAnalyticsModel(null).toAnalyticsMap())
        put("account_id", accountId)
        put("email", order.details?.getEmail().toString())
        put("document_type", getDocumentTypeName(pdfType))
    }

    override val label: String get() = "orders.order.document_download.click"

    /**
     * Singleton PDF types are matched by equality, but BoardingPassPdfType is matched by type, so
     * any instance of it gives boarding_pass. For example, TicketsPdfType gives eticket, and any
     * type not listed here falls to unknown.
     */
    private fun getDocumentTypeName(pdfType: PdfType): String {
        return when {
            (pdfType == PdfType.PoliciesPdfType) -> "insurance"
            (pdfType == PdfType.D2PoliciesPdfType) -> "insurance_d2"
            (pdfType == PdfType.IngosPoliciesPdfType) -> "insurance_ingos"
            (pdfType == PdfType.TicketsPdfType) -> "eticket"
            (pdfType == PdfType.CyroviaPdfType) -> "certificate"
            (pdfType == PdfType.PriceCertificatePdfType) -> "price_certificate"
            (pdfType == PdfType.BsoPdfType) -> "bso"
            (pdfType is PdfType.BoardingPassPdfType) -> "boarding_pass"
            else -> "unknown"
        }
    }
}
