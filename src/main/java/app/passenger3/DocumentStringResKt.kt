/*
 * Converts validation error values into integer message resource ids from LargeResIds. It handles
 * two separate error families: the passenger.document types (enums, sealed classes and the aliased
 * name-error wrappers) and the document.validation types. Every function is a standalone extension
 * with no shared state, built on a single `when` expression with no `else`. Because there is no
 * `else`, adding a constant or subtype to any of these types breaks compilation until it gets a
 * branch. Many distinct errors point to the same resource, so a resource id cannot be mapped back
 * to the error that produced it.
 */
package app.passenger3

import app.mainflow.LargeResIds
import passenger.ValidationType
import passenger.document.DocumentExpiryReason
import passenger.document.DocumentNumberError
import passenger.document.DocumentStatusError
import passenger.document.DocumentValidationError
import passenger.document.FirstNameErrorUi as FirstNameError
import passenger.document.LastNameErrorUi as LastNameError
import passenger.document.MiddleNameErrorUi as MiddleNameError
import passenger.document.NameValidationReason
import document.validation.BirthdateError
import document.validation.DocumentNumberError as DocumentNumberValidationError
import document.validation.DocumentTypeError
import document.validation.ExpirationDateError
import document.validation.FirstNameError as FirstNameValidationError
import document.validation.LastNameError as LastNameValidationError
import document.validation.MiddleNameError as MiddleNameValidationError

/**
 * Object branches match by equality. Subtype branches use `is`, which smart-casts the receiver so
 * `validationType` and `isNotInternationalPassportError` can be read inside the branch. Each age
 * subtype picks its avia-specific message only when `validationType == ValidationType.AVIA`. For
 * example, InvalidAgeTypeChild with AVIA gives childAgeAviaError, and any other validation type
 * gives childAgeError.
 */
fun DocumentValidationError.getDocumentTypeRes(): Int = when (this) {
    // For RuDocumentForUnderageNotAllowed, a true `isNotInternationalPassportError` selects the
    // domestic-passport message; false selects the combined passport-and-birth-certificate
    // message.
    DocumentValidationError.NoDocumentError -> LargeResIds.birthdateEmptyError
    is DocumentValidationError.InvalidAgeTypeAdult -> if (validationType == ValidationType.AVIA) LargeResIds.adultAgeAviaError else LargeResIds.adultAgeError
    is DocumentValidationError.InvalidAgeTypeChild -> if (validationType == ValidationType.AVIA) LargeResIds.childAgeAviaError else LargeResIds.childAgeError
    is DocumentValidationError.InvalidAgeTypeInfant -> if (validationType == ValidationType.AVIA) LargeResIds.infantAgeAviaError else LargeResIds.infantAgeError
    is DocumentValidationError.DocumentValid -> LargeResIds.birthCertificateNotAllowedError
    is DocumentValidationError.RuDocumentForUnderageNotAllowed ->
        if (isNotInternationalPassportError) LargeResIds.passportRuDomesticNotAllowedError else LargeResIds.passportRuAndBirthCertificateNotAllowedError
}

/**
 * One resource per enum constant, except the two constants noted below that share a message.
 */
fun DocumentNumberError.getDocumentErrorRes(): Int = when (this) {
    DocumentNumberError.DUPLICATE_DOCUMENTS -> LargeResIds.duplicateDocumentsError
    DocumentNumberError.EMPTY -> LargeResIds.documentNumberEmptyError
    // HAS_SPECIAL_SYMBOLS and INVALID_HYPHEN_FORMAT both resolve to invalidHyphenFormatError, so
    // the user sees the same text for either.
    DocumentNumberError.HAS_SPECIAL_SYMBOLS -> LargeResIds.invalidHyphenFormatError
    DocumentNumberError.INVALID_BIRTHDAY_CERTIFICATE_FORMAT -> LargeResIds.invalidBirthCertificateFormatError
    DocumentNumberError.INVALID_HYPHEN_FORMAT -> LargeResIds.invalidHyphenFormatError
    DocumentNumberError.INVALID_PASSPORT_RU_FORMAT -> LargeResIds.invalidPassportRuFormatError
    DocumentNumberError.INVALID_PASSPORT_RU_INTERNATIONAL_FORMAT -> LargeResIds.invalidPassportRuInternationalFormatError
    DocumentNumberError.PASSPORT_MAX_LENGTH_EXCEEDED -> LargeResIds.passportMaxLengthExceededError
    DocumentNumberError.PASSPORT_MIN_LENGTH_SUBCEEDED -> LargeResIds.passportMinLengthSubceededError
    DocumentNumberError.PASSPORT_HAS_FEW_LATIN_LETTERS -> LargeResIds.passportFewLatinLettersError
}

/**
 * Object branches map each status to a single resource. The RuDocumentForUnderageNotAllowed
 * subtype applies the same `isNotInternationalPassportError` choice as getDocumentTypeRes, so both
 * functions yield the same pair of messages for that case.
 */
fun DocumentStatusError.getDateErrorRes(): Int = when (this) {
    DocumentStatusError.DocumentStatusUnknown -> LargeResIds.birthdateNotSelectedError
    DocumentStatusError.DocumentStatusValid -> LargeResIds.countryOfOriginNotSelectedError
    DocumentStatusError.DocumentStatusExpired -> LargeResIds.incorrectDocumentTypeError
    DocumentStatusError.DocumentStatusMissing -> LargeResIds.birthCertificateNotAllowedError
    is DocumentStatusError.RuDocumentForUnderageNotAllowed ->
        if (isNotInternationalPassportError) LargeResIds.passportRuDomesticNotAllowedError else LargeResIds.passportRuAndBirthCertificateNotAllowedError
}

/**
 * Each of the three expiry reasons has its own resource; getExpiryStateRes maps the
 * document.validation expiry errors to the same three.
 */
fun DocumentExpiryReason.getExpiryErrorRes(): Int = when (this) {
    DocumentExpiryReason.DOCUMENT_EXPIRED -> LargeResIds.documentExpiredError
    DocumentExpiryReason.EMPTY -> LargeResIds.expirationDateEmptyError
    DocumentExpiryReason.PASSPORT_RU_INTERNATIONAL_EXPIRED -> LargeResIds.passportRuInternationalExpiredError
}

/**
 * Switches on the wrapper's `reason` rather than the wrapper itself. The first-, last- and
 * middle-name functions therefore share every branch except MAX_LENGTH_EXCEEDED, which picks a
 * field-specific length message. HAS_SPECIAL_SYMBOLS and HAS_INVALID_CHARACTERS both give
 * invalidCharactersError.
 */
internal fun FirstNameError.getFirstNameErrorRes(): Int = when (reason) {
    NameValidationReason.EMPTY -> LargeResIds.nameEmptyError
    NameValidationReason.ONLY_RUSSIAN_ALPHABET_ALLOWED -> LargeResIds.onlyRussianAlphabetAllowedError
    NameValidationReason.ONLY_LATIN_ALLOWED -> LargeResIds.onlyLatinAllowedError
    NameValidationReason.HAS_SPECIAL_SYMBOLS -> LargeResIds.invalidCharactersError
    NameValidationReason.INVALID_HYPHEN_FORMAT -> LargeResIds.invalidHyphenFormatError
    // The only branch that differs from the last- and middle-name variants.
    NameValidationReason.MAX_LENGTH_EXCEEDED -> LargeResIds.firstNameMaxLengthExceededError
    NameValidationReason.HAS_INVALID_CHARACTERS -> LargeResIds.invalidCharactersError
}

/**
 * Same reason table as getFirstNameErrorRes; only the max-length branch uses the last-name
 * message.
 */
internal fun LastNameError.getLastNameErrorRes(): Int = when (reason) {
    NameValidationReason.EMPTY -> LargeResIds.nameEmptyError
    NameValidationReason.ONLY_RUSSIAN_ALPHABET_ALLOWED -> LargeResIds.onlyRussianAlphabetAllowedError
    NameValidationReason.ONLY_LATIN_ALLOWED -> LargeResIds.onlyLatinAllowedError
    NameValidationReason.HAS_SPECIAL_SYMBOLS -> LargeResIds.invalidCharactersError
    NameValidationReason.INVALID_HYPHEN_FORMAT -> LargeResIds.invalidHyphenFormatError
    NameValidationReason.MAX_LENGTH_EXCEEDED -> LargeResIds.lastNameMaxLengthExceededError
    NameValidationReason.HAS_INVALID_CHARACTERS -> LargeResIds.invalidCharactersError
}

/**
 * Same reason table again; only the max-length branch uses the middle-name message.
 */
internal fun MiddleNameError.getMiddleNameErrorRes(): Int = when (reason) {
    NameValidationReason.EMPTY -> LargeResIds.nameEmptyError
    NameValidationReason.ONLY_RUSSIAN_ALPHABET_ALLOWED -> LargeResIds.onlyRussianAlphabetAllowedError
    NameValidationReason.ONLY_LATIN_ALLOWED -> LargeResIds.onlyLatinAllowedError
    NameValidationReason.HAS_SPECIAL_SYMBOLS -> LargeResIds.invalidCharactersError
    NameValidationReason.INVALID_HYPHEN_FORMAT -> LargeResIds.invalidHyphenFormatError
    NameValidationReason.MAX_LENGTH_EXCEEDED -> LargeResIds.middleNameMaxLengthExceededError
    NameValidationReason.HAS_INVALID_CHARACTERS -> LargeResIds.invalidCharactersError
}

/**
 * The return type is inferred from the LargeResIds values. Unlike getDocumentTypeRes, the age
 * mismatches here always map to the avia variants, since BirthdateError carries no validation type
 * to choose by.
 */
fun BirthdateError.getTransportTypeRes() = when (this) {
    BirthdateError.AdultAgeMismatch -> LargeResIds.adultAgeAviaError
    BirthdateError.ChildAgeMismatch -> LargeResIds.childAgeAviaError
    BirthdateError.InfantAgeMismatch -> LargeResIds.infantAgeAviaError
    // Two different birthdate errors share the empty-birthdate message.
    BirthdateError.EmptyBirthdate, BirthdateError.BirthdateAfterLastChange -> LargeResIds.birthdateEmptyError
    // The three document-mismatch cases reuse the document-type resources: adult, infant and child
    // map to the birth-certificate, domestic-passport and combined messages respectively.
    BirthdateError.AdultDocumentMismatch -> LargeResIds.birthCertificateNotAllowedError
    BirthdateError.InfantDocumentMismatch -> LargeResIds.passportRuDomesticNotAllowedError
    BirthdateError.ChildDocumentMismatch -> LargeResIds.passportRuAndBirthCertificateNotAllowedError
}

/**
 * The document.validation counterpart of getDocumentErrorRes, with a one-to-one correspondence to
 * the same resources; it has no duplicate-documents case.
 */
fun DocumentNumberValidationError.getPassportErrorRes(): Int = when (this) {
    DocumentNumberValidationError.EmptyDocumentNumber -> LargeResIds.documentNumberEmptyError
    DocumentNumberValidationError.InvalidBirthdayCertificateFormat -> LargeResIds.invalidBirthCertificateFormatError
    DocumentNumberValidationError.InvalidPassportRuFormat -> LargeResIds.invalidPassportRuFormatError
    DocumentNumberValidationError.InvalidPassportRuInternationalFormat -> LargeResIds.invalidPassportRuInternationalFormatError
    DocumentNumberValidationError.PassportLengthLessThenMin -> LargeResIds.passportMinLengthSubceededError
    DocumentNumberValidationError.PassportLengthMoreThenMax -> LargeResIds.passportMaxLengthExceededError
    DocumentNumberValidationError.PassprotHasFewLatinLetters -> LargeResIds.passportFewLatinLettersError
    DocumentNumberValidationError.InvalidHyphenFormat -> LargeResIds.invalidHyphenFormatError
    // As in the enum version, special symbols report the hyphen-format message.
    DocumentNumberValidationError.HasSpecialSymbols -> LargeResIds.invalidHyphenFormatError
}

/**
 * Every DocumentTypeError object gets a distinct resource.
 */
fun DocumentTypeError.getBirthdateErrorRes(): Int = when (this) {
    DocumentTypeError.BirthdayNotSelected -> LargeResIds.birthdateNotSelectedError
    DocumentTypeError.NotAllowedPassportRuDomestic -> LargeResIds.passportRuDomesticNotAllowedError
    DocumentTypeError.CountryOfOriginNotSelected -> LargeResIds.countryOfOriginNotSelectedError
    DocumentTypeError.IncorrectDocumentType -> LargeResIds.incorrectDocumentTypeError
    DocumentTypeError.NotAllowedBirthCertificate -> LargeResIds.birthCertificateNotAllowedError
    DocumentTypeError.NotAllowedPassportRuAndBirthCert -> LargeResIds.passportRuAndBirthCertificateNotAllowedError
}

/**
 * Mirrors getExpiryErrorRes, in the order empty, expired, international-passport expired.
 */
fun ExpirationDateError.getExpiryStateRes(): Int = when (this) {
    ExpirationDateError.EmptyExpirationDate -> LargeResIds.expirationDateEmptyError
    ExpirationDateError.ExpiredDocumentDate -> LargeResIds.documentExpiredError
    ExpirationDateError.ExpiredPassportRuInternationalDate -> LargeResIds.passportRuInternationalExpiredError
}

/**
 * Mixes object branches with `is` branches for the subtypes. NotAllowedForDocumentType maps to the
 * Russian-alphabet message and NotAllowedForCountry to the Latin-only message.
 */
fun FirstNameValidationError.getNameFieldStateRes() = when (this) {
    FirstNameValidationError.EmptyFirstName -> LargeResIds.nameEmptyError
    is FirstNameValidationError.FirstNameNotAllowedForDocumentType -> LargeResIds.onlyRussianAlphabetAllowedError
    is FirstNameValidationError.FirstNameNotAllowedForCountry -> LargeResIds.onlyLatinAllowedError
    // A missing first name in the document and invalid characters both show
    // invalidCharactersError.
    FirstNameValidationError.MissingFirstNameInDocument -> LargeResIds.invalidCharactersError
    FirstNameValidationError.InvalidCharactersInFirstName -> LargeResIds.invalidCharactersError
    FirstNameValidationError.HyphenAtEdgeOfFirstName -> LargeResIds.invalidHyphenFormatError
    is FirstNameValidationError.FirstNameTooLong -> LargeResIds.firstNameMaxLengthExceededError
}

/**
 * Maps LastNameValidationError values with the same layout as getNameFieldStateRes, ending in the
 * last-name length message.
 */
fun LastNameValidationError.getMiddleNameStateRes() = when (this) {
    LastNameValidationError.EmptyLastName -> LargeResIds.nameEmptyError
    is LastNameValidationError.LastNameNotAllowedForDocumentType -> LargeResIds.onlyRussianAlphabetAllowedError
    is LastNameValidationError.LastNameNotAllowedForCountry -> LargeResIds.onlyLatinAllowedError
    // Missing-in-document and invalid characters again share invalidCharactersError.
    LastNameValidationError.MissingLastNameInDocument -> LargeResIds.invalidCharactersError
    LastNameValidationError.InvalidCharactersInLastName -> LargeResIds.invalidCharactersError
    LastNameValidationError.HyphenAtEdgeOfLastName -> LargeResIds.invalidHyphenFormatError
    is LastNameValidationError.LastNameTooLong -> LargeResIds.lastNameMaxLengthExceededError
}

/**
 * Handles MiddleNameValidationError with the same structure. Here MissingMiddleName takes the
 * empty-name message and MiddleNameNotRequired takes invalidCharactersError.
 */
fun MiddleNameValidationError.getContactStateRes() = when (this) {
    MiddleNameValidationError.MissingMiddleName -> LargeResIds.nameEmptyError
    is MiddleNameValidationError.MiddleNameNotAllowedForDocumentType -> LargeResIds.onlyRussianAlphabetAllowedError
    is MiddleNameValidationError.MiddleNameNotAllowedForCountry -> LargeResIds.onlyLatinAllowedError
    MiddleNameValidationError.MiddleNameNotRequired -> LargeResIds.invalidCharactersError
    MiddleNameValidationError.InvalidCharactersInMiddleName -> LargeResIds.invalidCharactersError
    MiddleNameValidationError.HyphenAtEdgeOfMiddleName -> LargeResIds.invalidHyphenFormatError
    is MiddleNameValidationError.MiddleNameTooLong -> LargeResIds.middleNameMaxLengthExceededError
}
