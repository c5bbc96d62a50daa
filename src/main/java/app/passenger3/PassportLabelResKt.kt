/*
 * Maps each DocumentType to the string resource ids for its labels and type name, and to whether
 * the expiration-date toggle is shown; each function is an exhaustive `when` over all four types.
 */
package app.passenger3

import app.resources.StringRes
import travel.DocumentType

/**
 * The Russian domestic passport and Russian birth certificate share one name label; the two other
 * types each have their own.
 */
fun DocumentType.getPassengerNameLabelRes() = when (this) {
    DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.BIRTH_CERTIFICATE_RU -> StringRes.nameLabelRuDocument
    DocumentType.PASSPORT_RU_INTERNATIONAL -> StringRes.nameLabelPassportRuInternational
    DocumentType.PASSPORT -> StringRes.nameLabelPassport
}

/**
 * Only the generic PASSPORT type shows the toggle; the three Russian document types return false.
 */
fun DocumentType.isExpirationDateToggleVisible() = when (this) {
    DocumentType.PASSPORT_RU_DOMESTIC, DocumentType.PASSPORT_RU_INTERNATIONAL, DocumentType.BIRTH_CERTIFICATE_RU -> false
    DocumentType.PASSPORT -> true
}

/**
 * One number label per document type, with no sharing.
 */
fun DocumentType.getPassportNumberLabelRes() = when (this) {
    DocumentType.PASSPORT_RU_DOMESTIC -> StringRes.numberLabelPassportRuDomestic
    DocumentType.PASSPORT_RU_INTERNATIONAL -> StringRes.numberLabelPassportRuInternational
    DocumentType.BIRTH_CERTIFICATE_RU -> StringRes.numberLabelBirthCertificateRu
    DocumentType.PASSPORT -> StringRes.numberLabelPassport
}

/**
 * Gives the display name of the document type, one resource per constant.
 */
fun DocumentType.getStringResId(): Int = when (this) {
    DocumentType.PASSPORT_RU_DOMESTIC -> StringRes.documentTypePassportRuDomestic
    DocumentType.PASSPORT_RU_INTERNATIONAL -> StringRes.documentTypePassportRuInternational
    DocumentType.BIRTH_CERTIFICATE_RU -> StringRes.documentTypeBirthCertificateRu
    DocumentType.PASSPORT -> StringRes.documentTypePassport
}
