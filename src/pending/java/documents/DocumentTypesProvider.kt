package documents

import app.locale.codes.CountryCode
import travel.AgeGroup
import travel.DocumentType

/**
 * The documents a passenger may travel with, by citizenship and age group: a Russian citizen an
 * internal passport (adults) or a birth certificate (children and infants), or the international
 * passport; anyone else a passport. An unknown age group counts as adult.
 */
class DocumentTypesProvider {
    fun getDocumentTypes(ageGroup: AgeGroup?, country: CountryCode): List<DocumentType> = when {
        !country.isRussia -> listOf(DocumentType.PASSPORT)
        ageGroup == null || ageGroup == AgeGroup.ADULT ->
            listOf(DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.PASSPORT_RU_INTERNATIONAL)
        else -> listOf(DocumentType.BIRTH_CERTIFICATE_RU, DocumentType.PASSPORT_RU_INTERNATIONAL)
    }
}
