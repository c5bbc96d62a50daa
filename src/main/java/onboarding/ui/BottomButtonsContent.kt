/*
 * Draws the onboarding footer: a centred text button for declining sits above a full-width primary
 * button, and each button passes its click lambda through unchanged. Both labels are string
 * resources resolved during composition.
 */
package onboarding.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import designsystem.Dimens
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultTextMedium as buttonDefaultTextMedium
import resources.OnboardingResources
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

@Composable
fun BottomButtonsContent(
    @StringRes textRes: Int,
    onBottomClick: () -> Unit,
    onNotNowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column starts from a fresh Modifier, so only the theme background applies to it; the
    // caller's modifier is applied to each button separately instead.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The decline label is always OnboardingResources.notNow, whatever textRes is;
        // wrapContentWidth keeps this text button at its own measured width.
        buttonDefaultTextMedium(
            text = AnnotatedString(stringResource(OnboardingResources.notNow)),
            modifier = modifier
                .wrapContentWidth(),
            onClick = onNotNowClick
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // The primary button fills the width minus contentPadding on each side and shows the
        // textRes string.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(textRes)),
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            onClick = onBottomClick
        )
    }
}
