/*
 * Holds what the card payment form shows: the price, flags for submit and card saving, and one
 * text-and-validation state per card field.
 */
package payment.card.state

import app.payment.card.PaymentSystem
import ru.zenvinex.core.main.model.Price

/**
 * Four values have no default and must be passed in; whetherToSaveCard starts true and
 * paymentSystem starts null.
 */
internal data class PaymentCardViewState(
    val price: Price,
    val isSubmitEnabled: Boolean,
    val isNewCard: Boolean,
    val hasNumberWarning: Boolean = false,
    val isAllowSavingCard: Boolean,
    val whetherToSaveCard: Boolean = true,
    val cardNumberUiState: CardNumberUiState = CardNumberUiState(),
    val cardHolderUiState: CardHolderUiState = CardHolderUiState(),
    val cardDateUiState: CardDateUiState = CardDateUiState(),
    val cardCvvUiState: CardCvvUiState = CardCvvUiState(),
    val paymentSystem: PaymentSystem? = null,
)
