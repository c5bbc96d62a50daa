package payment.card.state

import validation.CvvValidationError
import validation.ValidationResult

/**
 * Starts with an empty code and ValidationResult.NONE as its status.
 */
internal data class CardCvvUiState(
    val cvvCode: String = "",
    val validationStatus: CvvValidationError = ValidationResult.NONE,
) {
    /** The field's text, as the card form shows it: the code. */
    val text: String get() = cvvCode
}
