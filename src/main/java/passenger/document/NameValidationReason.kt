/*
 * Reasons a name fails validation, shared by the first, last and middle name error wrappers.
 */
package passenger.document

enum class NameValidationReason {
    EMPTY,
    ONLY_RUSSIAN_ALPHABET_ALLOWED,
    ONLY_LATIN_ALLOWED,
    HAS_SPECIAL_SYMBOLS,
    INVALID_HYPHEN_FORMAT,
    MAX_LENGTH_EXCEEDED,
    HAS_INVALID_CHARACTERS
}
