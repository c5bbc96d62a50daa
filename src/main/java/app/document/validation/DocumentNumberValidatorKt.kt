/*
 * Finds the first failing DocumentNumberCheck for a document number, using rules chosen by
 * document type. It returns null when the DOCUMENT field is not required or when every check
 * passes. The public function applies that gate and then dispatches to a private helper per type.
 * Each helper builds an ordered list and returns the first check whose isInvalid is true, so list
 * order decides which error is reported when several apply.
 */
package app.document.validation

import passenger.Passenger2
import travel.DocumentType

fun findDocumentNumberError(
    documentNumber: String,
    documentType: DocumentType,
    requiredParams: Collection<Passenger2.PassengerField>,
): DocumentNumberCheck? {
    // requiredParams holds passenger.Passenger2.PassengerField values, a different type from the
    // app.passenger2.PassengerField used by the check base class.
    if (Passenger2.PassengerField.DOCUMENT !in requiredParams) {
        return null
    }

    // This when has no else branch, so a new DocumentType constant stops compilation here until it
    // gets a branch.
    return when (documentType) {
        DocumentType.BIRTH_CERTIFICATE_RU       -> findBirthCertificateError(documentNumber)
        DocumentType.PASSPORT_RU_INTERNATIONAL -> findInternationalPassportError(documentNumber)
        DocumentType.PASSPORT_RU_DOMESTIC      -> findDomesticPassportError(documentNumber)
        DocumentType.PASSPORT                  -> findPassportError(documentNumber)
    }
}

private fun findBirthCertificateError(
    passportNumber: String,
): DocumentNumberCheck? {
    // Birth certificates get only the empty and template checks; hyphen, symbol and length rules
    // are not applied.
    val checks = listOf(
        DocumentNumberCheck.EmptyCheck,
        DocumentNumberCheck.InvalidBirthCertificateFormatCheck,
    )

    for (check in checks) {
        if (check.isInvalid(passportNumber)) {
            return check
        }
    }

    return null
}

private fun findPassportError(
    passportNumber: String,
): DocumentNumberCheck? {
    // There is no template for the generic passport. "-AB" stops at InvalidHyphenFormat; "A"
    // passes the hyphen and symbol checks and stops at MinLength.
    val checks = listOf(
        DocumentNumberCheck.EmptyCheck,
        DocumentNumberCheck.InvalidHyphenFormatCheck,
        DocumentNumberCheck.SpecialSymbolsCheck,
        DocumentNumberCheck.MinLengthCheck,
        DocumentNumberCheck.FewLatinLettersCheck,
        DocumentNumberCheck.MaxLengthCheck,
    )

    for (check in checks) {
        if (check.isInvalid(passportNumber)) {
            return check
        }
    }

    return null
}

private fun findDomesticPassportError(
    passportNumber: String,
): DocumentNumberCheck? {
    // The template check comes right after EmptyCheck, so a number that doesn't fit the domestic
    // template is reported as a format error before any hyphen or symbol error.
    val checks = listOf(
        DocumentNumberCheck.EmptyCheck,
        DocumentNumberCheck.InvalidPassportRuFormatCheck,
        DocumentNumberCheck.InvalidHyphenFormatCheck,
        DocumentNumberCheck.SpecialSymbolsCheck,
        DocumentNumberCheck.MinLengthCheck,
        DocumentNumberCheck.FewLatinLettersCheck,
        DocumentNumberCheck.MaxLengthCheck,
    )

    for (check in checks) {
        if (check.isInvalid(passportNumber)) {
            return check
        }
    }

    return null
}

private fun findInternationalPassportError(
    passportNumber: String,
): DocumentNumberCheck? {
    // This is the same order as the domestic list, with the international passport template in
    // second place.
    val checks = listOf(
        DocumentNumberCheck.EmptyCheck,
        DocumentNumberCheck.InvalidPassportRuInternationalFormatCheck,
        DocumentNumberCheck.InvalidHyphenFormatCheck,
        DocumentNumberCheck.SpecialSymbolsCheck,
        DocumentNumberCheck.MinLengthCheck,
        DocumentNumberCheck.FewLatinLettersCheck,
        DocumentNumberCheck.MaxLengthCheck,
    )

    for (check in checks) {
        if (check.isInvalid(passportNumber)) {
            return check
        }
    }

    return null
}
