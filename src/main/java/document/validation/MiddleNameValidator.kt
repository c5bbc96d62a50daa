/*
 * Validates the middle name, which can be optional. The document's isMiddleNameRequired flag
 * decides whether an empty value is an error. A non-empty value goes through the same ordered
 * format checks as the other name validators, with a 20-character limit, and then the script rules
 * in findFieldError. At most one error is returned.
 */
package document.validation

import app.locale2.TextValidator
import document.rules.DocumentRules
import document.model.Document

class MiddleNameValidator : FieldValidator<MiddleNameError> {

    /**
     * The script rule is chosen the same way as for the other names. The exempt-country branch
     * reports MiddleNameNotRequired instead of a missing-name error.
     */
    private fun Document.findFieldError(fieldToValidate: String): MiddleNameError? {
        return when {
            DocumentRules.isDocumentTypeRestricted(this) -> {
                when {
                    !TextValidator.areCyrillicNames(fieldToValidate) ->
                        MiddleNameError.MiddleNameNotAllowedForDocumentType(documentType)

                    else -> null
                }
            }

            !DocumentRules.isCountryExempt(this) -> {
                when {
                    !TextValidator.areLatinNames(fieldToValidate) ->
                        MiddleNameError.MiddleNameNotAllowedForCountry(documentType, countryOfOrigin)

                    else -> null
                }
            }

            else -> {
                // A non-empty middle name with no Cyrillic part, for an exempt country, is
                // reported as MiddleNameNotRequired.
                when {
                    !TextValidator.containsCyrillicName(fieldToValidate) ->
                        MiddleNameError.MiddleNameNotRequired

                    else -> null
                }
            }
        }
    }

    override fun invoke(document: Document): Set<MiddleNameError> {
        val error = when {
            // An empty middle name that is not required yields no error. firstOrNull/lastOrNull
            // return null, so the hyphen checks pass on empty.
            document.isMiddleNameRequired && document.middleName.isEmpty() -> {
                MiddleNameError.MissingMiddleName
            }

            // From here on the middle name is known to be non-empty.
            document.middleName.isEmpty() -> null

            with(TextValidator) { document.middleName.containsSpecialChar() } -> {
                MiddleNameError.InvalidCharactersInMiddleName
            }

            document.middleName.firstOrNull() == '-' -> {
                MiddleNameError.HyphenAtEdgeOfMiddleName
            }

            document.middleName.lastOrNull() == '-' -> {
                MiddleNameError.HyphenAtEdgeOfMiddleName
            }

            // A name of 20 characters passes and one of 21 reports MiddleNameTooLong(20).
            document.middleName.length > 20 -> {
                MiddleNameError.MiddleNameTooLong(20)
            }

            else -> {
                document.findFieldError(document.middleName)
            }
        }
        // A null error, which includes an optional empty middle name, gives an empty set.
        return buildSet { error?.let { add(it) } }
    }
}
