package payment.card.state

import validation.ExpirationValidationError
import validation.ValidationResult

/**
 * Starts with an empty date and ValidationResult.NONE as its status.
 */
internal data class CardDateUiState(
    val expirationDate: String = "",
    val validationStatus: ExpirationValidationError = ValidationResult.NONE,
) {
    /** The field's text, as the card form shows it: the date. */
    val text: String get() = expirationDate
}
