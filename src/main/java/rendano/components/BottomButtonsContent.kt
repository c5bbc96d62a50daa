/*
 * Lays out a centered row of bottom navigation buttons: an optional text-style back button and
 * spacer, then a primary next button. A null onBackClick drops the back button and spacer, and the
 * next button then fills the row's width.
 */
package rendano.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultTextMedium as buttonDefaultTextMedium
import designsystem.Dimens
import onboarding.R

@Composable
fun BottomButtonsBottomBar(
    onNextClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.contentPadding),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The same null check decides both whether the back button shows and the next button's
        // width below.
        if (onBackClick != null) {
            buttonDefaultTextMedium(
                text = AnnotatedString(
                    stringResource(R.string.button_back),
                ),
                onClick = onBackClick,
            )
            Spacer(Modifier.width(Dimens.buttonSpacing))
        }
        // The caller's modifier, already applied to the Row, is also the base of this button's
        // modifier, so its settings affect both.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(
                stringResource(R.string.button_next),
            ),
            // Narrower next button when the back button shares the row
            modifier = if (onBackClick != null) modifier.width(152.dp) else modifier.fillMaxWidth(),
            onClick = onNextClick,
        )
    }
}
