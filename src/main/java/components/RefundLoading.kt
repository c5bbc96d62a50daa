/*
 * Renders an in-progress step of the refund flow as a column with a title, a description, a
 * centred spinner and, only when the state allows it, a full-width primary button. Both texts and
 * the button label come from string resource ids in RefundLoadingState. The composable only lays
 * out what the state describes and hands button taps to onSubmitClick.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.refund2.RefundLoadingState
import app.theme.AppTheme
import app.compose.lambda.loader as LoadingIndicator
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import designsystem.AppSpacing
import designsystem.AppTextStyles

@Composable
fun RefundLoading(
    state: RefundLoadingState,
    onSubmitClick: () -> Unit,
) {
    // wrapContentSize keeps the column only as large as its children need, inside large horizontal
    // and small vertical padding.
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppSpacing.large,
                vertical = AppSpacing.small,
            )
            .wrapContentSize(),
    ) {
        Text(
            modifier = Modifier.padding(bottom = AppSpacing.large),
            text = stringResource(state.title),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
        )

        Text(
            modifier = Modifier.padding(bottom = AppSpacing.large),
            text = stringResource(state.description),
            color = AppTheme.colors.textSecondary,
            style = AppTextStyles.mobileTextMediumNormal,
        )

        // The indicator is centred in the column's width and drawn at the extra-large spacing size
        // in the primary text colour.
        LoadingIndicator(
            modifier = Modifier
                .size(AppSpacing.extraLarge)
                .align(Alignment.CenterHorizontally)
                .alpha(1.0f),
            color = AppTheme.colors.textPrimary,
        )

        // The button is shown or hidden rather than disabled. When isButtonEnabled is false
        // nothing is composed here, and when it is true the button is always enabled.
        if (state.isButtonEnabled) {
            buttonDefaultPrimaryMedium(
                text = AnnotatedString(stringResource(state.buttonTextRes)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.large),
                enabled = true,
                onClick = { onSubmitClick() },
            )
        }
    }
}
