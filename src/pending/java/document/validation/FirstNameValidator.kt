package document.validation

import app.locale2.TextValidator
import document.rules.DocumentRules
import document.model.Document

class FirstNameValidator : FieldValidator<FirstNameError> {

    /**
     * Script check, run only after the format checks pass. Restricted document types need
     * Cyrillic. Otherwise, non-exempt countries need Latin. Exempt countries need some Cyrillic
     * name.
     */
    private fun Document.findFieldError(fieldToValidate: String): FirstNameError? {
        return when {
            DocumentRules.isDocumentTypeRestricted(this) -> {
                when {
                    !TextValidator.areCyrillicNames(fieldToValidate) ->
                        FirstNameError.FirstNameNotAllowedForDocumentType(documentType)

                    else -> null
                }
            }

            !DocumentRules.isCountryExempt(this) -> {
                when {
                    !TextValidator.areLatinNames(fieldToValidate) ->
                        FirstNameError.FirstNameNotAllowedForCountry(documentType, countryOfOrigin)

                    else -> null
                }
            }

            else -> {
                when {
                    !TextValidator.containsCyrillicName(fieldToValidate) ->
                        FirstNameError.MissingFirstNameInDocument

                    else -> null
                }
            }
        }
    }

    override fun invoke(document: Document): Set<FirstNameError> {
        // At most one error is reported, because the first matching branch wins: an empty name is
        // never length- or script-checked.
        val error = when {
            document.firstName.isEmpty() -> {
                FirstNameError.EmptyFirstName
            }

            with(TextValidator) { document.firstName.containsSpecialChar() } -> {
                FirstNameError.InvalidCharactersInFirstName
            }

            document.firstName.firstOrNull() == '-' -> {
                FirstNameError.HyphenAtEdgeOfFirstName
            }

            document.firstName.lastOrNull() == '-' -> {
                FirstNameError.HyphenAtEdgeOfFirstName
            }

            // Limit is 20 characters, so a 21-character name fails.
            document.firstName.length > 20 -> {
                FirstNameError.FirstNameTooLong(20)
            }

            else -> {
                document.findFieldError(document.firstName)
            }
        }
        return buildSet { error?.let { add(it) } }
    }
}
