/*
 * Applies one age rule to documents whose country is Russia, for use by
 * RuDocumentForPassportAgeNotAllowed.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.currency.getRussiaCode
import travel.BirthDate
import travel.DocumentType
import java.util.Date

/**
 * Для документов РФ пассажиру, которому исполнилось 14 и более лет, подходят только
 * разрешённые для маршрута документы и паспорта РФ.
 */
class RuPassportAgeRule(allowedDocumentTypesForItinerary: Set<DocumentType>) {

    /**
     * Returns true only when all three conditions hold, so a passenger aged 13 at the validation
     * date is never flagged.
     */
    fun isPassportAgeNotAllowed(
        birthdate: BirthDate,
        documentCountry: CountryCode,
        ageGroupValiationDate: Date,
        documentType: DocumentType
    ): Boolean =
        documentCountry == getRussiaCode()
            && BirthDate.calculateAge(birthdate.value, ageGroupValiationDate) >= 14
            && documentType !in allowedDocumentTypes

    /**
     * Adds both Russian passport types to the itinerary types, so those two always pass; the set
     * is built once, at construction.
     */
    private val allowedDocumentTypes = allowedDocumentTypesForItinerary union RU_PASSPORT_TYPES

    companion object {
        private val RU_PASSPORT_TYPES = setOf(DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.PASSPORT_RU_INTERNATIONAL)
    }
}
