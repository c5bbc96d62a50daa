/*
 * One downloadable booking PDF, identified by order, booking, language and type, that can report,
 * locate, save and describe its local copy.
 */
package booking.pdf

import android.content.Context

interface PdfFile {

    val fileName: String

    val orderToken: String

    val bookingToken: String

    val langCode: String

    val pdfType: PdfType

    fun isDownloaded(context: Context): Boolean

    fun getFilePath(context: Context): String?

    fun savePdf(context: Context, pdfRaw: ByteArray?)

    fun getPdfData(context: Context): PdfData
}
