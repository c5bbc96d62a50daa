package app.booking4

import booking.pdf.PdfFile
import booking.pdf.PdfFileFactory
import booking.pdf.PdfType

internal class DefaultLoader : PdfFileFactory {

    override fun createPdfFile(orderToken: String, langCode: String, pdfType: PdfType): PdfFile {
        return PdfFileImpl(orderToken, langCode, pdfType)
    }
}
