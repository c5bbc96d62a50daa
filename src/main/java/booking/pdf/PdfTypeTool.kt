/*
 * Turns a booking response into the list of PdfFile objects it offers. getPdfTypes reads the
 * enabled receipt flags and the boarding passes into PdfType values, and createPdfFiles expands
 * each type into one file per language through the injected factory.
 */
package booking.pdf

import app.mainflow.InsuranceMapper
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.core.main.model.BookingAction

class PdfTypeTool(
    private val insuranceAdditionalMapper: InsuranceMapper,
    private val pdfFactory: PdfFileFactory
) {

    fun getPdfFiles(
        order: BookingGetResponse,
        hasCyroviaInsurances: Boolean = false
    ): List<PdfFile> {
        val orderToken = order.token
        val availableReceipts = order.availableReceipts
        // Without a booking token or receipt flags nothing is offered; this check is also what
        // makes the !! in getPdfTypes hold.
        if (orderToken == null || availableReceipts == null) return emptyList()
        val orderLangCode = order.suitableLanguageCode
        return getPdfTypes(order, hasCyroviaInsurances).flatMap { createPdfFiles(orderToken, orderLangCode, it) }
    }

    private fun createPdfFiles(orderToken: String, orderLangCode: String, pdfType: PdfType): Collection<PdfFile> {
        val languages = when (pdfType.isMultilingual) {
            // Multilingual types add English: order language "ru" gives ru and en, so two files,
            // while "en" collapses to one file.
            true -> listOf(orderLangCode, "en").distinct()
            else -> listOf(orderLangCode)
        }
        return languages.map { pdfFactory.createPdfFile(orderToken, it, pdfType) }
    }

    private fun getPdfTypes(response: BookingGetResponse, hasCyroviaInsurances: Boolean): List<PdfType> {
        val availableReceipts = response.availableReceipts!!

        val pdfTypes = mutableListOf<PdfType>()

        // Certified tickets (action TICKET_CERTIFIED) get the single-language type; any other
        // action gets the multilingual one, which adds an English copy.
        if (availableReceipts.tickets?.enabled == true) {
            pdfTypes.add(
                    when (response.action) {
                        BookingAction.TICKET_CERTIFIED.key -> PdfType.TicketsPdfType
                        else -> PdfType.MultilingualTicketsPdfType
                    }
            )
        }
        if (availableReceipts.priceCertificate?.enabled == true) {
            pdfTypes.add(PdfType.PriceCertificatePdfType)
        }
        if (availableReceipts.bso?.enabled == true) {
            pdfTypes.add(PdfType.BsoPdfType)
        }
        pdfTypes += getInsurancePdfTypes(
                isPoliciesEnabled = availableReceipts.policies?.enabled,
                insurance = response.insurance,
                hasCyroviaInsurances = hasCyroviaInsurances
        )
        // One file per boarding pass, keyed by its attachment uuid; null passes add nothing.
        response.boardingPasses?.let {
            pdfTypes += it.map { pass -> PdfType.BoardingPassPdfType(pass.fileAttachmentUuid) }
        }
        return pdfTypes
    }

    private fun getInsurancePdfTypes(
            isPoliciesEnabled: Boolean?,
            insurance: InsuranceJson?,
            hasCyroviaInsurances: Boolean
    ): List<PdfType> {
        val pdfTypes = mutableListOf<PdfType>()
        // A null policies flag counts as disabled, so no policy types are added.
        if (isPoliciesEnabled != true) return pdfTypes.toList()
        if (hasCyroviaInsurances) {
            pdfTypes += PdfType.PoliciesPdfType
        }
        // Ingosstrah and D2 policies come from the mapped insurance, so both can be added, after
        // any Cyrovia one; a null insurance adds neither.
        insurance
                ?.let { insuranceAdditionalMapper.mapInsurance(it) }
                ?.also {
                    if (it.hasIngosstrah) pdfTypes += PdfType.IngosPoliciesPdfType
                    if (it.hasD2) pdfTypes += PdfType.D2PoliciesPdfType
                }
        return pdfTypes.toList()
    }
}
