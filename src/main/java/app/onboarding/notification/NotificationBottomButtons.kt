/*
 * Shows the two actions of the notification onboarding step, stacked and centred: a full-width
 * primary button that calls onTurnOnNotificationClick and, below it, a text button that calls
 * onNotNowClick. It holds no state, so the caller's lambdas handle both choices.
 */
package app.onboarding.notification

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
import app.theme.AppTheme
import app.onboarding.OnboardingResources
import designsystem.AppSpacing
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultTextMedium as buttonDefaultTextMedium
import androidx.compose.ui.res.stringResource

@Composable
internal fun NotificationBottomButtonsContent(
    onTurnOnNotificationClick: () -> Unit,
    onNotNowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column gets a fresh Modifier, while the caller's modifier is chained onto each button,
    // so whatever the caller passes is applied to both buttons separately.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(id = OnboardingResources.turnOnNotifications)),
            modifier = modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenHorizontal),
            onClick = onTurnOnNotificationClick,
        )
        Spacer(modifier = Modifier.height(AppSpacing.itemGap))
        // wrapContentWidth keeps the text button at its natural width, and the column's horizontal
        // centring places it under the middle of the primary button.
        buttonDefaultTextMedium(
            text = AnnotatedString(stringResource(id = OnboardingResources.notNow)),
            modifier = modifier.wrapContentWidth(),
            onClick = onNotNowClick,
        )
    }
}
