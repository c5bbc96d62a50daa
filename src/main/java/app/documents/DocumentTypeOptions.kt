package app.documents

import app.locale.codes.CountryCode
import document.rules.DocumentRules
import travel.AgeGroup
import travel.DocumentType

/**
 * The document types a traveller of this age group and document country may choose on the first
 * booking step, among those the booking accepts.
 */
class DocumentTypeOptions {
    fun getOptions(ageGroup: AgeGroup, country: CountryCode, acceptable: Set<DocumentType>): List<DocumentType> =
        availableDocumentTypes(ageGroup, country, acceptable)
}

/** The document types open to a traveller of [ageGroup] with a document of [country], among [acceptable]. */
fun availableDocumentTypes(ageGroup: AgeGroup, country: CountryCode, acceptable: Set<DocumentType>): List<DocumentType> =
    DocumentRules.documentsFor(ageGroup, country, acceptable)
