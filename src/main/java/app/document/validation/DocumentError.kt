/*
 * Models the document-type errors a passenger form can show, each bound to the DOC_TYPE field
 * through InputFieldBase. Each subclass carries only the inputs it needs and decides in
 * isApplicable whether it fires. The two age rules hand their decision to separate policy objects
 * built from the itinerary's allowed document types.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.currency.getRussiaCode
import app.passenger2.PassengerField
import java.util.Date
import travel.BirthDate
import travel.DocumentType

sealed class DocumentError : InputFieldBase(PassengerField.DOC_TYPE) {
    /** Returns true when this error applies to the entered document data. */
    abstract fun isApplicable(): Boolean

    data class RuDocumentForUnderageNotAllowed(
        val birthdate: BirthDate?,
        val document: DocumentType,
        val documentCountry: CountryCode,
        val ageGroupValidationDate: Date,
        val allowedDocumentsForItinerary: Set<DocumentType>,
    ) : DocumentError() {
        /**
         * Declared in the body, so it is built on construction and left out of the generated
         * equals, hashCode and toString.
         */
        private val validator = ItineraryDocumentPolicy(allowedDocumentsForItinerary)

        /**
         * A missing birthdate never applies; otherwise the raw birthdate value goes to the policy
         * with country, check date and type.
         */
        override fun isApplicable(): Boolean =
            birthdate != null && validator.isEligibleForItinerary(
                birthdate.value, documentCountry, ageGroupValidationDate, document
            )

        fun allowedDocuments(): Set<DocumentType> = validator.allowedTypes
    }

    data class BirthdayIsEmpty(
        val documentType: DocumentType,
        val birthdate: BirthDate?,
        val originCountry: CountryCode,
    ) : DocumentError() {
        /**
         * A PASSPORT with no birthdate never fires here, nor does any type from a non-Russian
         * origin.
         */
        override fun isApplicable(): Boolean =
            originCountry == getRussiaCode() &&
                documentType != DocumentType.PASSPORT &&
                birthdate == null
    }

    data class RuDocumentForPassportAgeNotAllowed(
        val birthdate: BirthDate?,
        val document: DocumentType,
        val documentCountry: CountryCode,
        val ageGroupValidationDate: Date,
        val allowedDocumentsTypesForItinerary: Set<DocumentType>,
    ) : DocumentError() {
        private val validator = RuPassportAgeRule(allowedDocumentsTypesForItinerary)

        /**
         * Unlike the underage rule, this passes the BirthDate wrapper itself rather than its
         * value.
         */
        override fun isApplicable(): Boolean =
            birthdate != null && validator.isPassportAgeNotAllowed(
                birthdate, documentCountry, ageGroupValidationDate, document
            )
    }

    data class IncorrectDocumentType(
        val documentType: DocumentType,
        val originCountry: CountryCode,
    ) : DocumentError() {
        /**
         * True when both sides agree, as with PASSPORT and a Russian origin, or a non-PASSPORT
         * type and a non-Russian origin; PASSPORT with a non-Russian origin gives false.
         */
        override fun isApplicable(): Boolean =
            (documentType == DocumentType.PASSPORT) == (originCountry == getRussiaCode())
    }

    data class DocumentCountryIsEmpty(
        val documentCountry: CountryCode?,
    ) : DocumentError() {
        override fun isApplicable(): Boolean = documentCountry == null
    }
}
