package document.validation

import app.locale2.TextValidator
import document.model.Document
import document.rules.DocumentRules
import travel.DocumentType

internal class DocumentNumberValidator : FieldValidator<DocumentNumberError> {

    private fun validateBirthCertificate(number: String): DocumentNumberError? {
        return DocumentNumberError.InvalidBirthdayCertificateFormat.takeIf { !DocumentRules.birthCertificatePattern().matches(number) }
    }

    private fun validatePassportNumber(number: String): DocumentNumberError? {
        // Leading or trailing hyphens are checked before the pattern. Such numbers report
        // InvalidHyphenFormat, not HasSpecialSymbols.
        if (number.firstOrNull() == '-' || number.lastOrNull() == '-') {
            return DocumentNumberError.InvalidHyphenFormat
        }

        // The first failing rule wins. The pattern check runs before any length check.
        return when {
            !DocumentRules.passportPattern().matches(number) -> {
                DocumentNumberError.HasSpecialSymbols
            }

            number.length < 2 -> {
                DocumentNumberError.PassportLengthLessThenMin
            }

            // Numbers of 2 to 4 characters are rejected when TextValidator.isLatinName accepts
            // them.
            number.length < 5 && with(TextValidator) { number.isLatinName } -> {
                DocumentNumberError.PassprotHasFewLatinLetters
            }

            number.length > 16 -> {
                DocumentNumberError.PassportLengthMoreThenMax
            }

            else -> {
                null
            }
        }
    }

    private fun validatePassportRuDomestic(number: String): DocumentNumberError? {
        return DocumentNumberError.InvalidPassportRuFormat.takeIf { !DocumentRules.passportRuDomesticPattern().matches(number) }
    }

    private fun validatePassportRuInternational(number: String): DocumentNumberError? {
        return DocumentNumberError.InvalidPassportRuInternationalFormat.takeIf { !DocumentRules.passportRuInternationalPattern().matches(number) }
    }

    override operator fun invoke(document: Document): Set<DocumentNumberError> {
        val error = buildSet {
            // An empty number skips the type-specific format check entirely.
            if (document.documentNumber.isEmpty()) {
                add(DocumentNumberError.EmptyDocumentNumber)
            } else {
                // The when covers every DocumentType, so adding a type requires a branch here.
                val documentNumberError = when (document.documentType) {
                    DocumentType.BIRTH_CERTIFICATE_RU -> validateBirthCertificate(document.documentNumber)
                    DocumentType.PASSPORT -> validatePassportNumber(document.documentNumber)
                    DocumentType.PASSPORT_RU_DOMESTIC -> validatePassportRuDomestic(document.documentNumber)
                    DocumentType.PASSPORT_RU_INTERNATIONAL -> validatePassportRuInternational(document.documentNumber)
                }
                documentNumberError?.also { add(it) }
            }
        }

        return error
    }
}
