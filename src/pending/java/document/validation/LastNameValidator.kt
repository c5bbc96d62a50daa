package document.validation

import app.locale2.TextValidator
import document.rules.DocumentRules
import document.model.Document

class LastNameValidator : FieldValidator<LastNameError> {

    /**
     * Script check after the format checks. Restricted document types need Cyrillic. Otherwise,
     * non-exempt countries need Latin. Exempt countries need some Cyrillic name.
     */
    private fun Document.findFieldError(fieldToValidate: String): LastNameError? {
        return when {
            DocumentRules.isDocumentTypeRestricted(this) -> {
                when {
                    !TextValidator.areCyrillicNames(fieldToValidate) ->
                        LastNameError.LastNameNotAllowedForDocumentType(documentType)

                    else -> null
                }
            }

            !DocumentRules.isCountryExempt(this) -> {
                when {
                    !TextValidator.areLatinNames(fieldToValidate) ->
                        LastNameError.LastNameNotAllowedForCountry(documentType, countryOfOrigin)

                    else -> null
                }
            }

            else -> {
                when {
                    !TextValidator.containsCyrillicName(fieldToValidate) ->
                        LastNameError.MissingLastNameInDocument

                    else -> null
                }
            }
        }
    }

    override fun invoke(document: Document): Set<LastNameError> {
        // First matching branch wins, so at most one error comes back; an empty name skips every
        // later check.
        val error = when {
            document.lastName.isEmpty() -> {
                LastNameError.EmptyLastName
            }

            with(TextValidator) { document.lastName.containsSpecialChar() } -> {
                LastNameError.InvalidCharactersInLastName
            }

            document.lastName.firstOrNull() == '-' -> {
                LastNameError.HyphenAtEdgeOfLastName
            }

            document.lastName.lastOrNull() == '-' -> {
                LastNameError.HyphenAtEdgeOfLastName
            }

            // Last names allow 40 characters, twice the first-name limit; 41 fails.
            document.lastName.length > 40 -> {
                LastNameError.LastNameTooLong(40)
            }

            else -> {
                document.findFieldError(document.lastName)
            }
        }
        return buildSet { error?.let { add(it) } }
    }
}
