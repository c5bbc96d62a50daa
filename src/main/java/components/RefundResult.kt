/*
 * Shows the outcome screen of a refund, with an illustration, a title, a description that may
 * embed the user's e-mail, an optional time note and one or two action buttons. RefundResultState
 * supplies the resource ids, the image lookup and the optional pieces. The caller's isLoading flag
 * disables every button shown while it is true. Submit and cancel taps go straight to the caller's
 * callbacks.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.refund2.RefundResultState
import app.theme.AppTheme
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultSecondaryMedium as buttonDefaultSecondaryMedium
import designsystem.AppSpacing
import designsystem.AppTextStyles

@Composable
fun RefundResult(
    state: RefundResultState,
    isLoading: Boolean,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppSpacing.large,
                vertical = AppSpacing.small,
            )
            .wrapContentSize(),
    ) {
        // The e-mail is passed as a format argument only when it is set
        val descriptionValue = if (state.email.isNotEmpty()) {
            // For example, with a non-empty email the address fills the description resource's
            // format argument. With an empty email the resource is read without arguments and its
            // text is shown as stored.
            stringResource(state.description, state.email)
        } else {
            stringResource(state.description)
        }

        // state.image receives the theme's illustration set and returns the vector to draw. The
        // image is scaled to fit the full width and clipped to 8 dp rounded corners.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            imageVector = state.image(AppTheme.illustrations),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        Text(
            modifier = Modifier.padding(vertical = AppSpacing.large),
            text = stringResource(state.titleRes),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
        )

        Text(
            modifier = Modifier.padding(bottom = AppSpacing.large),
            text = descriptionValue,
            color = AppTheme.colors.textSecondary,
            style = AppTextStyles.mobileTextMediumNormal,
        )

        // The time note is already a plain string in the state, not a resource id. An empty string
        // leaves the whole Text out, including its bottom padding.
        if (state.timeDescription.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(bottom = AppSpacing.large),
                text = state.timeDescription,
                color = AppTheme.colors.textSecondary,
                style = AppTextStyles.mobileTextMediumNormal,
            )
        }

        // The primary button is always composed here. Only its enabled flag changes, and it is
        // false while isLoading is true.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(state.buttonTextRes)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.large),
            enabled = isLoading.not(),
            onClick = { onSubmitClick() },
        )

        // A null secondaryButtonTextRes hides the cancel button. Otherwise the button sits below
        // the primary one with extra-large top spacing and uses the same loading-based enabled
        // flag.
        state.secondaryButtonTextRes?.let { secondaryButtonTextRes ->
            buttonDefaultSecondaryMedium(
                text = AnnotatedString(stringResource(secondaryButtonTextRes)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.xLarge),
                enabled = isLoading.not(),
                onClick = { onCancelClick() },
            )
        }
    }
}
