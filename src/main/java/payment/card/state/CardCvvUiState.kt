package payment.card.state

import validation.CvvValidationError
import validation.ValidationResult

/**
 * Starts with an empty code and ValidationResult.NONE as its status.
 */
internal data class CardCvvUiState(
    val cvvCode: String = "",
    val validationStatus: CvvValidationError = ValidationResult.NONE,
)
