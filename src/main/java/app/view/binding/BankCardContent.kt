package app.view.binding

import androidx.compose.runtime.Composable
import app.creditcard.compose.AddBankCardScreen
import app.payment.card.PaymentSystem
import errors.ErrorDialogInfo
import payment.card.state.CardDateUiState
import payment.card.state.CardField
import payment.card.state.CardHolderUiState
import payment.card.state.CardNumberUiState

/**
 * The add-card screen's content: the card form (number, holder, expiry) with the add button; edits,
 * lost focus, the add button and back reach the fragment through the callbacks.
 */
@Composable
internal fun BankCardContent(
    cardNumber: CardNumberUiState,
    cardHolder: CardHolderUiState,
    expiration: CardDateUiState,
    errorDialogInfo: ErrorDialogInfo?,
    paymentSystem: PaymentSystem?,
    onAddCardClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onFieldChanged: (CardField, String) -> Unit,
    onFieldLostFocus: (CardField) -> Unit,
) = AddBankCardScreen(
    paymentSystem = paymentSystem,
    cardNumberUiState = cardNumber,
    cardHolderUiState = cardHolder,
    cardDateUiState = expiration,
    onAddCardClicked = onAddCardClicked,
    onBackPressed = onBackPressed,
    errorDialogInfo = errorDialogInfo,
    onFieldChanged = onFieldChanged,
    onFieldLostFocus = onFieldLostFocus,
)
