package payment.card.state

import validation.CardHolderValidationError
import validation.ValidationResult

/**
 * Starts with an empty holder and ValidationResult.NONE as its status.
 */
internal data class CardHolderUiState(
    val cardHolder: String = "",
    val validationStatus: CardHolderValidationError = ValidationResult.NONE,
) {
    /** The field's text, as the card form shows it: the holder. */
    val text: String get() = cardHolder
}
