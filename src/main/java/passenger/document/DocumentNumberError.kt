/*
 * Document-number validation failures as ValidationError values, covering emptiness, duplicates,
 * special symbols, hyphens, per-type formats, and passport length or Latin letter counts.
 */
package passenger.document

enum class DocumentNumberError: ValidationError {
    DUPLICATE_DOCUMENTS,
    EMPTY,
    HAS_SPECIAL_SYMBOLS,
    INVALID_BIRTHDAY_CERTIFICATE_FORMAT,
    INVALID_HYPHEN_FORMAT,
    INVALID_PASSPORT_RU_FORMAT,
    INVALID_PASSPORT_RU_INTERNATIONAL_FORMAT,
    PASSPORT_MAX_LENGTH_EXCEEDED,
    PASSPORT_MIN_LENGTH_SUBCEEDED,
    PASSPORT_HAS_FEW_LATIN_LETTERS,
}
