/*
 * Builds the card entry screen as a Material 3 Scaffold. The top bar holds the title and a
 * navigation icon that calls onBackPressed. The body hands the view state, price and all remaining
 * callbacks to CardInputContent, padded by the Scaffold's inner padding so it clears the bar.
 */
package app.cardinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import payment.card.state.CardField
import payment.card.state.PaymentCardViewState

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CardInputScreen(
    paymentCardViewState: PaymentCardViewState,
    price: String,
    onSaveCardSwitched: (Boolean) -> Unit,
    onFieldUpdated: (CardField, String) -> Unit,
    onPayClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onFieldLostFocus: (CardField) -> Unit
) = Scaffold(
        topBar = { Column {
            TopAppBar(
                title = { TitleTextContent() },
                navigationIcon = { PayButtonContent { onBackPressed() } }
            )
        } },
        content = { innerPadding ->
            CardInputContent(paymentCardViewState, price, Modifier.padding(innerPadding), onFieldUpdated,
                onSaveCardSwitched, onPayClicked, onFieldLostFocus)
        }
    )
