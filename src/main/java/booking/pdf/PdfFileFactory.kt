/*
 * Builds a PdfFile for one order, language and PDF type.
 */
package booking.pdf

interface PdfFileFactory {

    fun createPdfFile(orderToken: String, langCode: String, pdfType: PdfType): PdfFile
}
