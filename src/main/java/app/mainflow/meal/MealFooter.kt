/*
 * Renders the meal screen footer: a full-width column on the primary background, holding a primary
 * confirm button above a secondary cancel button. Confirm is enabled only while isConfirmed is
 * false, so it cannot be pressed again once confirmed. Cancel stays enabled in every state. Both
 * labels come from string resources wrapped as AnnotatedString.
 */
package app.mainflow.meal

import app.mainflow.LargeResIds
import app.theme.KpbTheme
import designsystem.KpbSpacing
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultSecondaryMedium as buttonDefaultSecondaryMedium
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun MealFooter(
    isConfirmed: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after background and fillMaxWidth, so the background spans the padded area and
    // the buttons sit spacingM inside it.
    Column(
        modifier = Modifier
            .background(KpbTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .padding(KpbSpacing.spacingM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Confirm Button
        val textConfirmButton = buildAnnotatedString {
            append(stringResource(LargeResIds.confirm))
        }
        buttonDefaultPrimaryMedium(
            text = textConfirmButton,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isConfirmed,
            onClick = onConfirmClick
        )

        // Cancel Button
        val textCancelButton = buildAnnotatedString {
            append(stringResource(LargeResIds.cancel))
        }
        // The top padding of spacingXs separates the cancel button from the confirm button above
        // it.
        buttonDefaultSecondaryMedium(
            text = textCancelButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = KpbSpacing.spacingXs),
            onClick = onCancelClick
        )
    }
}
