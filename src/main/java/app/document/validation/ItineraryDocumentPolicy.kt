/*
 * Decides whether a passenger needs an itinerary. That is true only for a Russia-issued document,
 * an age under 14 on the validation date, and a document type outside the allowed set.
 */
package app.document.validation

import app.locale.codes.CountryCode as Country
import app.currency.getRussiaCode
import travel.BirthDate
import travel.DocumentType
import java.util.Date

/**
 * Политика определения, требуется ли по пассажиру маршрут следования.
 *
 * @param allowedDocumentTypesForItinerary набор документов, которые допустимы для маршрута следования.
 */
class ItineraryDocumentPolicy(
    allowedDocumentTypesForItinerary: Set<DocumentType>,
) {
    /**
     * The union is computed once at construction, so the birth certificate and international
     * passport never trigger an itinerary.
     */
    val allowedTypes: Set<DocumentType> = allowedDocumentTypesForItinerary + defaultAllowedTypes

    fun isEligibleForItinerary(
        birthdate: Date,
        documentCountry: Country,
        ageGroupValidationDate: Date,
        documentType: DocumentType,
    ): Boolean =
        documentCountry == getRussiaCode()
                && BirthDate.calculateAge(birthdate, ageGroupValidationDate) < 14
                && documentType !in allowedTypes

    companion object {
        private val defaultAllowedTypes = setOf(DocumentType.BIRTH_CERTIFICATE_RU, DocumentType.PASSPORT_RU_INTERNATIONAL)
    }
}
