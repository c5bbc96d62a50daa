/*
 * Serializable kinds of booking PDF. url holds the resource file name, isMultilingual makes
 * PdfTypeTool also create an English copy, and provider is passed to the download call. The three
 * policy types share one file and differ only by provider, and the two ticket types differ only in
 * isMultilingual.
 */
package booking.pdf

import java.io.Serializable

sealed class PdfType(
    val url: String,
    val isMultilingual: Boolean,
    val provider: String? = null
) : Serializable {

    class BoardingPassPdfType(val uuid: String) : PdfType(url = "", isMultilingual = false)

    object CyroviaPdfType : PdfType(url = "cyrovia.json", isMultilingual = false)

    object BsoPdfType : PdfType(url = "bso.json", isMultilingual = false)

    object TicketsPdfType : PdfType("tickets.json", isMultilingual = false)

    object PoliciesPdfType : PdfType("policies.json", isMultilingual = false)

    object D2PoliciesPdfType : PdfType("policies.json", isMultilingual = false, provider = "d2")

    object IngosPoliciesPdfType : PdfType("policies.json", isMultilingual = false, provider = "ingos")

    object PriceCertificatePdfType : PdfType("price_certificate.json", isMultilingual = true)

    object MultilingualTicketsPdfType : PdfType("tickets.json", isMultilingual = true)

    object EmptyPdfType : PdfType(url = "", isMultilingual = false)
}
