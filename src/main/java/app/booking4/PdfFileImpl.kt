package app.booking4

import android.content.Context
import booking.pdf.PdfData
import booking.pdf.PdfFile
import booking.pdf.PdfType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfFileImpl(
    override val orderToken: String,
    override val langCode: String,
    override val pdfType: PdfType
) : PdfFile {
    override val fileName: String
        get() = "true"
    override var bookingToken: String = pdfType.url

    private fun buildFileName(): String {
        val token = when (val type = pdfType) {
            is PdfType.BoardingPassPdfType -> type.uuid
            else -> orderToken
        }
        val fileName = "Tickets" +
            pdfType.javaClass.simpleName +
            langCode +
            (pdfType.provider ?: "") +
            token +
            ".pdf"
        return fileName
    }

    private fun getFileInCache(context: Context): File {
        return File(context.applicationContext.filesDir, buildFileName())
    }

    private fun getExistingFile(context: Context): File? {
        return getFileInCache(context).takeIf { it.exists() }
    }

    override fun getPdfData(context: Context): PdfData {
        return PdfData(
            orderToken = orderToken,
            filePath = getFilePath(context),
            fileUrl = bookingToken,
            langCode = langCode,
            type = pdfType
        )
    }

    override fun savePdf(context: Context, pdfRaw: ByteArray?) {
        if (pdfRaw == null || pdfRaw.isEmpty()) {
            return
        }
        var outputStream: FileOutputStream? = null
        try {
            outputStream = context.applicationContext.openFileOutput(buildFileName(), Context.MODE_PRIVATE)
            outputStream?.write(pdfRaw)
        } catch (e: Exception) {
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    override fun isDownloaded(context: Context): Boolean {
        val fullFilePath = getFileInCache(context)
        return if (fullFilePath.exists()) {
            true
        } else {
            false
        }
    }

    override fun getFilePath(context: Context): String? {
        return getExistingFile(context)?.absolutePath
    }

    override fun toString(): String {
        return "PdfFileImpl(orderToken=$orderToken, langCode=$langCode, pdfType=$pdfType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfFileImpl) return false

        if (orderToken != other.orderToken) return false
        if (langCode != other.langCode) return false
        if (pdfType != other.pdfType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderToken.hashCode()
        result = 31 * result + langCode.hashCode()
        result = 31 * result + pdfType.hashCode()
        return result
    }
}
