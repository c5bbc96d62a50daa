package app.view.binding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.card.PaymentSystem
import errors.ErrorDialogInfo
import payment.card.state.CardDateUiState
import payment.card.state.CardHolderUiState
import payment.card.state.CardNumberUiState

/**
 * The add-card screen's content: the card as entered so far (number in groups of four, its payment
 * system, expiry and holder) and, while there is one, the error of the last request below it.
 */
@Composable
internal fun BankCardContent(
    cardNumber: CardNumberUiState,
    cardHolder: CardHolderUiState,
    expiration: CardDateUiState,
    errorDialogInfo: ErrorDialogInfo?,
    paymentSystem: PaymentSystem?,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(cardNumber.cardNumber.chunked(4).joinToString(" "), style = MaterialTheme.typography.titleLarge)
        if (paymentSystem != null) Text(paymentSystem.id)
        Text(expiration.expirationDate)
        Text(cardHolder.cardHolder)
        if (errorDialogInfo != null) {
            errorDialogInfo.title?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Text(errorDialogInfo.message, color = MaterialTheme.colorScheme.error)
        }
    }
}
