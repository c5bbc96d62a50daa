/*
 * Navigation callbacks for the agreement screen: closing it and opening a PDF.
 */
package agreement

import booking.pdf.PdfData

interface AgreementRouter {

    fun close()
    fun openPdf(pdfData: PdfData, isFromPopup: Boolean)
}
