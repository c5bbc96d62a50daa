/*
 * Builds the PdfRepository as a BookingPdfRepository; @JvmStatic lets Java call create directly,
 * and the repository keeps its default executorScheduler because none is passed.
 */
package booking.pdf

import account.api.FileAttachmentApi
import account.api.PdfDataSource as PdfApi2
import analytics.Analytics
import android.content.Context

object PdfRepositoryFactory {

    @JvmStatic
    fun create(
        pdfDataSource: PdfApi2,
        fileAttachmentsDataSource: FileAttachmentApi,
        analytics: Analytics,
        context: Context,
        pdfTypeTool: PdfTypeTool
    ): PdfRepository {
        return BookingPdfRepository(pdfTypeTool, pdfDataSource, fileAttachmentsDataSource, analytics, context)
    }
}
