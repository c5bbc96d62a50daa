/*
 * Maps the results of the app.document.validation checks to the passenger.document error values
 * that the forms show, with one stateless extension function per result type. The three name
 * mappers share toNameValidationReason, so a first, last or middle name that breaks the same rule
 * gets the same reason. Every mapping is a when expression with no else branch. Each input kind
 * therefore has exactly one output, and any new kind must get its own branch before the code
 * compiles.
 */
package document

import app.document.validation.DocumentError
import app.document.validation.DocumentExpireCheck
import app.document.validation.DocumentNumberCheck
import app.document.validation.FirstNameError
import app.document.validation.LastNameError
import app.document.validation.MiddleNameError
import app.document.validation.ValidationFailure
import app.document.validation.ValidationRule
import passenger.document.DocumentExpiryReason
import passenger.document.DocumentNumberError
import passenger.document.DocumentStatusError
import passenger.document.DocumentValidationError
import passenger.document.FirstNameErrorUi
import passenger.document.LastNameErrorUi
import passenger.document.MiddleNameErrorUi
import passenger.document.NameValidationReason
import travel.DocumentType

// The errors that the passenger validation finds, as the passenger forms show them.

/** The reason why a document's expiry date is not accepted. */
typealias DocumentExpiryError = DocumentExpiryReason

/**
 * Because the when has no else, it must cover every ValidationRule. A rule added later stops the
 * build until it gets a reason here.
 */
fun ValidationRule.toNameValidationReason(): NameValidationReason = when (this) {
    // EmptyRule and SpecialSymbols are single objects, matched by equality. The branches from
    // InvalidHyphenFormat on use is, so they take every instance of their type, whatever values it
    // carries.
    ValidationRule.EmptyRule -> NameValidationReason.EMPTY
    ValidationRule.SpecialSymbols -> NameValidationReason.HAS_SPECIAL_SYMBOLS
    is ValidationRule.InvalidHyphenFormat -> NameValidationReason.INVALID_HYPHEN_FORMAT
    is ValidationRule.InvalidCharacters -> NameValidationReason.HAS_INVALID_CHARACTERS
    is ValidationRule.MaxLengthExceeded -> NameValidationReason.MAX_LENGTH_EXCEEDED
    is ValidationRule.OnlyRussianAlphabetAllowed -> NameValidationReason.ONLY_RUSSIAN_ALPHABET_ALLOWED
    is ValidationRule.OnlyLatinAllowed -> NameValidationReason.ONLY_LATIN_ALLOWED
}

/**
 * Only the reason survives the wrapping. A FirstNameError whose reason is
 * ValidationRule.SpecialSymbols becomes FirstNameErrorUi(HAS_SPECIAL_SYMBOLS).
 */
fun FirstNameError.toFirstNameError(): FirstNameErrorUi = FirstNameErrorUi(reason.toNameValidationReason())

/**
 * Follows the same path as the first name, so both fields give a rule the same meaning.
 */
fun LastNameError.toLastNameError(): LastNameErrorUi = LastNameErrorUi(reason.toNameValidationReason())

/**
 * The middle name goes through the same mapping. For example, an empty middle name gives
 * MiddleNameErrorUi(EMPTY).
 */
fun MiddleNameError.toMiddleNameError(): MiddleNameErrorUi = MiddleNameErrorUi(reason.toNameValidationReason())

/**
 * Every branch is an equality match on a single check, and every output is a constant. Two
 * failures of the same check therefore give equal errors.
 */
fun DocumentNumberCheck.toDocumentNumberError(): DocumentNumberError = when (this) {
    DocumentNumberCheck.EmptyCheck -> DocumentNumberError.EMPTY
    DocumentNumberCheck.SpecialSymbolsCheck -> DocumentNumberError.HAS_SPECIAL_SYMBOLS
    DocumentNumberCheck.InvalidBirthCertificateFormatCheck -> DocumentNumberError.INVALID_BIRTHDAY_CERTIFICATE_FORMAT
    DocumentNumberCheck.InvalidHyphenFormatCheck -> DocumentNumberError.INVALID_HYPHEN_FORMAT
    DocumentNumberCheck.InvalidPassportRuFormatCheck -> DocumentNumberError.INVALID_PASSPORT_RU_FORMAT
    DocumentNumberCheck.InvalidPassportRuInternationalFormatCheck ->
        DocumentNumberError.INVALID_PASSPORT_RU_INTERNATIONAL_FORMAT
    DocumentNumberCheck.FewLatinLettersCheck -> DocumentNumberError.PASSPORT_HAS_FEW_LATIN_LETTERS
    DocumentNumberCheck.MaxLengthCheck -> DocumentNumberError.PASSPORT_MAX_LENGTH_EXCEEDED
    DocumentNumberCheck.MinLengthCheck -> DocumentNumberError.PASSPORT_MIN_LENGTH_SUBCEEDED
}

/**
 * The return type is the alias for DocumentExpiryReason, so the values below need no conversion.
 * An Empty check gives EMPTY, not DOCUMENT_EXPIRED, which keeps a blank field apart from a past
 * date.
 */
fun DocumentExpireCheck.toDocumentExpiryReason(): DocumentExpiryError = when (this) {
    DocumentExpireCheck.Empty -> DocumentExpiryReason.EMPTY
    DocumentExpireCheck.DocumentExpired -> DocumentExpiryReason.DOCUMENT_EXPIRED
    // The Russian international passport has its own expiry outcome, separate from the general
    // DOCUMENT_EXPIRED.
    DocumentExpireCheck.PassportRuInternationalExpired -> DocumentExpiryReason.PASSPORT_RU_INTERNATIONAL_EXPIRED
}

/**
 * The document type's state: a missing birthdate or country, a type that does not fit the
 * country, a birth certificate at passport age, or a Russian document that a minor may not use on
 * this route (only the domestic passport when the international one is allowed).
 */
fun DocumentError.toDocumentStatusError(): DocumentStatusError = when (this) {
    is DocumentError.BirthdayIsEmpty -> DocumentStatusError.DocumentStatusUnknown
    is DocumentError.DocumentCountryIsEmpty -> DocumentStatusError.DocumentStatusValid
    is DocumentError.IncorrectDocumentType -> DocumentStatusError.DocumentStatusExpired
    is DocumentError.RuDocumentForPassportAgeNotAllowed -> DocumentStatusError.DocumentStatusMissing
    is DocumentError.RuDocumentForUnderageNotAllowed -> DocumentStatusError.RuDocumentForUnderageNotAllowed(
        isNotInternationalPassportError = DocumentType.PASSPORT_RU_INTERNATIONAL in allowedDocuments(),
    )
}

/**
 * The birthdate's state: missing (or in the future), not fitting the declared age group, or not
 * allowing the chosen document.
 */
fun ValidationFailure.toDocumentValidationError(): DocumentValidationError = when (this) {
    is ValidationFailure.Empty, is ValidationFailure.InFuture -> DocumentValidationError.NoDocumentError
    is ValidationFailure.InvalidAgeTypeAdult -> DocumentValidationError.InvalidAgeTypeAdult(validationType)
    is ValidationFailure.InvalidAgeTypeChild -> DocumentValidationError.InvalidAgeTypeChild(validationType)
    is ValidationFailure.InvalidAgeTypeInfant -> DocumentValidationError.InvalidAgeTypeInfant(validationType)
    is ValidationFailure.RuDocumentForPassportAgeNotAllowed -> DocumentValidationError.DocumentValid
    is ValidationFailure.RuDocumentForUnderageNotAllowed -> DocumentValidationError.RuDocumentForUnderageNotAllowed(
        isNotInternationalPassportError = DocumentType.PASSPORT_RU_INTERNATIONAL in getAllowedDocuments(),
    )
}
