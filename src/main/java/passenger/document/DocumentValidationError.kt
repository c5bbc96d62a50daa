/*
 * Sealed document validation results, so a when over them can be exhaustive. Besides the two
 * singleton outcomes, it has RuDocumentForUnderageNotAllowed and one age-type mismatch per
 * passenger category, each carrying its ValidationType.
 */
package passenger.document

import passenger.ValidationType

sealed interface DocumentValidationError : ValidationError {

    object DocumentValid : DocumentValidationError

    object NoDocumentError : DocumentValidationError

    data class RuDocumentForUnderageNotAllowed(
        val isNotInternationalPassportError: Boolean,
    ) : DocumentValidationError

    data class InvalidAgeTypeAdult(val validationType: ValidationType) : DocumentValidationError
    data class InvalidAgeTypeChild(val validationType: ValidationType) : DocumentValidationError
    data class InvalidAgeTypeInfant(val validationType: ValidationType) : DocumentValidationError

}
