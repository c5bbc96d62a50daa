package payment.card.state

import validation.CardNumberValidationError
import validation.ValidationResult

/**
 * Starts with an empty number and ValidationResult.NONE as its status.
 */
internal data class CardNumberUiState(
    val cardNumber: String = "",
    val validationStatus: CardNumberValidationError = ValidationResult.NONE,
) {
    /** The field's text, as the card form shows it: the number. */
    val text: String get() = cardNumber
}
