/*
 * Maps each of the four document types to a fixed snake_case label string through an exhaustive
 * when.
 */
package app.flights.fares

import travel.DocumentType

fun DocumentType.documentLabel(): String = when (this) {
    DocumentType.BIRTH_CERTIFICATE_RU -> "birth_certificate"
    DocumentType.PASSPORT_RU_INTERNATIONAL -> "foreign_passport"
    DocumentType.PASSPORT_RU_DOMESTIC -> "internal_passport"
    DocumentType.PASSPORT -> "foreign_document"
}
