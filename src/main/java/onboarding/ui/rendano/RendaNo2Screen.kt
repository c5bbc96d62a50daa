/*
 * Renders the second onboarding step with a fixed illustration and the step-2 texts. The primary
 * button reports a SMART plus BONUS selection and advances. The secondary button reports SMART
 * alone, skips, and then asks for the notification permission, mirroring the first step with each
 * choice shifted one stage later.
 */
package onboarding.ui.rendano

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.PermissionStep
import app.theme.KpbTheme
import appbrand.AppBrandInfo
import onboarding.event.InformationStepEvent
import rendano.components.RendaNoContent
import selection.SelectionType
import resources.OnboardingResources

@Composable
public fun RendaNo2Screen(
    informationUiState: AppBrandInfo,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    // The same illustration is used whatever informationUiState says about the brand.
    val icon = KpbTheme.illustrations.smartVector()
    RendaNoContent(
        informationUiState = informationUiState,
        image = icon,
        title = OnboardingResources.step2Title,
        subtitle = OnboardingResources.step2Subtitle,
        primaryBtnCallback = { onSmartBonusClick(onTriggerEvent, onNextClick) },
        secondaryBtnCallback = { onSmartNotificationClick(onTriggerEvent, onSkipClick) },
        modifier = modifier
    )
}

/**
 * Reports the pair first and then calls onNextClick, so the event is sent before navigation.
 */
private fun onSmartBonusClick(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    onNextClick: () -> Unit,
) {
    onTriggerEvent(
        InformationStepEvent.Selection.Both(
            first = SelectionType.SMART,
            second = SelectionType.BONUS,
        )
    )
    onNextClick()
}

/**
 * Runs three calls in a fixed order: report SMART, skip, then request the notification permission.
 */
private fun onSmartNotificationClick(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    onSkipClick: () -> Unit,
) {
    onTriggerEvent(
        InformationStepEvent.Selection.Single(SelectionType.SMART)
    )
    // Runs between the two events, so the selection comes before navigation and the permission
    // request after it.
    onSkipClick()
    onTriggerEvent(
        InformationStepEvent.Permission.Request(PermissionStep.NOTIFICATION)
    )
}
