package document.rules

import app.locale.codes.CountryCode
import documents.DocumentTypesProvider
import document.model.Document
import travel.AgeGroup
import travel.BirthDate
import travel.DocumentType
import java.util.Date

/**
 * The document rules the notebook's field validators apply (the same as the booking form's rules in
 * app.document.validation): which documents need Cyrillic names, which citizenship may write a
 * passport's names in Cyrillic, when an expiry date is missing, the number formats, and the Russian
 * documents a holder's age rules out (a birth certificate from 14, an internal passport before 14).
 */
object DocumentRules {

    private const val PASSPORT_AGE = 14

    private val cyrillicDocuments = setOf(DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.BIRTH_CERTIFICATE_RU)

    /** The names must be Cyrillic: a Russian internal passport or a birth certificate. */
    fun isDocumentTypeRestricted(document: Document): Boolean = document.documentType in cyrillicDocuments

    /** A Ukrainian citizen's passport needs no Latin names. */
    fun isCountryExempt(document: Document): Boolean =
        document.countryOfOrigin?.let { CountryCode(it).isUkraine } == true

    /** A Russian international passport without its expiry date. */
    fun isUnlimitedExpiration(document: Document): Boolean =
        document.expirationDate == null && document.documentType == DocumentType.PASSPORT_RU_INTERNATIONAL

    /** A passport without its expiry date. */
    fun isNeverExpiring(document: Document): Boolean =
        document.expirationDate == null && document.documentType == DocumentType.PASSPORT

    /**
     * A birth certificate for a holder of 14 or more on [lastDateChange] (an adult by [ageType] when
     * the birthdate is unknown).
     */
    fun isBirthdateDocumentRestricted(document: Document, ageType: AgeGroup, lastDateChange: Date): Boolean =
        document.documentType == DocumentType.BIRTH_CERTIFICATE_RU &&
            (age(document, lastDateChange)?.let { it >= PASSPORT_AGE } ?: (ageType == AgeGroup.ADULT))

    /**
     * A Russian internal passport for a holder under 14 on [lastDateChange] (a child or infant by
     * [ageType] when the birthdate is unknown).
     */
    fun isInfantDocumentRestricted(document: Document, ageType: AgeGroup, lastDateChange: Date): Boolean =
        document.documentType == DocumentType.PASSPORT_RU_DOMESTIC &&
            (age(document, lastDateChange)?.let { it < PASSPORT_AGE } ?: (ageType != AgeGroup.ADULT))

    fun passportPattern(): Regex = DocumentType.PASSPORT.template

    /**
     * The documents a passenger of this age group and document country may travel with, among
     * those the booking allows, in the provider's order.
     */
    fun documentsFor(ageGroup: AgeGroup, country: CountryCode, allowed: Set<DocumentType>): List<DocumentType> =
        DocumentTypesProvider().getDocumentTypes(ageGroup, country).filter { it in allowed }

    fun passportRuDomesticPattern(): Regex = DocumentType.PASSPORT_RU_DOMESTIC.template

    fun passportRuInternationalPattern(): Regex = DocumentType.PASSPORT_RU_INTERNATIONAL.template

    fun birthCertificatePattern(): Regex = DocumentType.BIRTH_CERTIFICATE_RU.template

    private fun age(document: Document, date: Date): Int? =
        document.birthdate?.let { BirthDate.calculateAge(it, date) }
}
