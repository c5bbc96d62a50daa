/*
 * Serializable description of one PDF to view, with all fields optional.
 */
package booking.pdf

import java.io.Serializable

data class PdfData(
    val orderToken: String? = null,
    val filePath: String? = null,
    val fileUrl: String? = null,
    val langCode: String? = null,
    val type: PdfType? = null
) : Serializable
