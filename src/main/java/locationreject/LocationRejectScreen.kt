/*
 * Shows the onboarding step that follows a declined location. Its title comes first, then the
 * language and currency from LocationRejectUiState, and then a full-width "Next" button. The
 * content sits at the bottom of a screen-filling column. Pressing the button reports the
 * LOCATION_REJECT permission step to the caller's event handler and only then moves to the next
 * step.
 */
package locationreject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.permission.PermissionStep
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Dimens
import onboarding.R
import onboarding.event.InformationStepEvent
import onboarding.location.LocationRejectUiState
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium

/**
 * After the location is declined: the language and currency that stay, and "Next" to the sign-in
 * offer.
 */
@Composable
fun LocationRejectScreen(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    nextStep: () -> Unit,
    locationRejectUiState: LocationRejectUiState,
) {
    // Arrangement.Bottom stacks the children against the bottom edge, so any unused height is left
    // above the title.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Text(text = stringResource(R.string.locationRejectTitle), style = AppTextStyles.title, color = AppTheme.colors.textPrimary)
        // Spacing between the title and the two setting lines uses the narrower item gap.
        Spacer(Modifier.height(Dimens.itemSpacing))
        // Both strings are shown exactly as the UI state holds them, with no formatting or
        // resource lookup done here.
        Text(text = locationRejectUiState.language, style = AppTextStyles.body, color = AppTheme.colors.textPrimary)
        Text(text = locationRejectUiState.currency, style = AppTextStyles.body, color = AppTheme.colors.textPrimary)
        // A wider gap, equal to the content padding, separates the settings from the button.
        Spacer(Modifier.height(Dimens.contentPadding))
        // The event is sent before nextStep(), so the handler sees LOCATION_REJECT while this step
        // is still the current one.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(R.string.next)),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onTriggerEvent(InformationStepEvent.Permission.Request(PermissionStep.LOCATION_REJECT))
                nextStep()
            },
        )
    }
}
