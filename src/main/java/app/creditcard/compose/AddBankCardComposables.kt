/*
 * Supplies three composable lambdas for the add-card screen: a title text styled from the app
 * theme, an icon from a vector resource, and a preview of AddBankCardScreen.
 */
package app.creditcard.compose

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import designsystem.AppTextStyles
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import p20.BankCardColors
import p20.BankCardStrings
import payment.card.state.CardDateUiState
import payment.card.state.CardHolderUiState
import payment.card.state.CardNumberUiState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector

public object AddBankCardComposables {
    public val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(BankCardStrings.title),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH2Default(),
        )
    }

    public val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(BankCardColors.iconTint),
            contentDescription = null,
        )
    }

    /**
     * Renders AddBankCardScreen with default-constructed field states, a null errorDialogInfo and
     * callbacks that ignore their arguments, so the preview needs no live state.
     */
    public val previewContent: @Composable () -> Unit = {
        AddBankCardScreen(
            cardNumberUiState = CardNumberUiState(),
            cardHolderUiState = CardHolderUiState(),
            cardDateUiState = CardDateUiState(),
            onBackPressed = {},
            onAddCardClicked = {},
            errorDialogInfo = null,
            onFieldChanged = { _, _ -> },
            onFieldLostFocus = {},
        )
    }
}
