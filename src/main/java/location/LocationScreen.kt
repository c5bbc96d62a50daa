package location

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.permission.PermissionStep
import app.theme.AppTheme
import onboarding.R
import onboarding.event.InformationStepEvent
import onboarding.ui.ReasonsContent
import permission.reasons.PermissionReasons

/**
 * The location step: the reasons to share the location, the request (then the sign-in offer) or
 * "Not now" (then the step that keeps the language and currency).
 */
@Composable
fun LocationScreen(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    nextStep: () -> Unit,
    notAllowLocation: () -> Unit,
) {
    ReasonsContent(
        titleResId = R.string.locationTitle,
        descriptionResId = R.string.locationDescription,
        reasonType = PermissionReasons.LocationReasons,
        onRequestClick = {
            onTriggerEvent(InformationStepEvent.Permission.Request(PermissionStep.LOCATION))
            nextStep()
        },
        onNotNowClick = notAllowLocation,
        imageVector = rememberVectorPainter(AppTheme.illustrations.icon03),
    )
}
