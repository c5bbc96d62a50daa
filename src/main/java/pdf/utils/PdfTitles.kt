/*
 * Maps each kind of order document to the string resource the PDF reader uses as its title;
 * several kinds share one title.
 */
package pdf.utils

import booking.pdf.PdfType
import ru.zenvinex.pdf.ui.R

/**
 * The reader's title for each kind of order document.
 */
val PdfType.titleRes: Int
    get() = when (this) {
        is PdfType.BoardingPassPdfType -> R.string.pdf_title_boarding_pass
        // There is no else branch, so a new PdfType won't compile until it gets a title here.
        PdfType.CyroviaPdfType -> R.string.pdf_title_ancillary
        PdfType.BsoPdfType -> R.string.pdf_title_receipt
        PdfType.TicketsPdfType, PdfType.MultilingualTicketsPdfType -> R.string.pdf_title_tickets
        PdfType.PoliciesPdfType, PdfType.D2PoliciesPdfType, PdfType.IngosPoliciesPdfType -> R.string.pdf_title_policy
        PdfType.PriceCertificatePdfType -> R.string.pdf_title_price_certificate
        PdfType.EmptyPdfType -> R.string.pdf_title_document
    }
