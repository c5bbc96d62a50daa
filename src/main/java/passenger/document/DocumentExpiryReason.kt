/*
 * Expiry-check outcomes for a document, as ValidationError enum constants.
 */
package passenger.document

enum class DocumentExpiryReason: ValidationError {
    DOCUMENT_EXPIRED,
    EMPTY,
    PASSPORT_RU_INTERNATIONAL_EXPIRED,
}
