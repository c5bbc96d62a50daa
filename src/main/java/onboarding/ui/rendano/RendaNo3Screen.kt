/*
 * Renders the third onboarding step with the bonus illustration and the step-3 texts. It offers
 * one button callback; the secondary callback is null. Pressing the button reports a BONUS plus
 * NOTIFICATION selection, advances, and then asks for the notification permission.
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
public fun RendaNo3Screen(
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
    onTriggerEvent: (InformationStepEvent) -> Unit,
    informationUiState: AppBrandInfo,
) {
    RendaNoContent(
        informationUiState = informationUiState,
        image = KpbTheme.illustrations.bonusVector(),
        title = OnboardingResources.step3Title,
        subtitle = OnboardingResources.step3Subtitle,
        primaryBtnCallback = { onBonusNotificationClick(onTriggerEvent, onNextClick) },
        secondaryBtnCallback = null,
        modifier = modifier
    )
}

/**
 * Reports the selection, navigates, then requests the permission; the request comes after
 * onNextClick, as in the skip handlers of the earlier steps.
 */
private fun onBonusNotificationClick(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    onNextClick: () -> Unit,
) {
    onTriggerEvent(
        InformationStepEvent.Selection.Both(
            first = SelectionType.BONUS,
            second = SelectionType.NOTIFICATION,
        )
    )
    onNextClick()
    // Requested even though the primary path was taken, unlike the earlier steps, where only the
    // secondary button asks for it.
    onTriggerEvent(
        InformationStepEvent.Permission.Request(PermissionStep.NOTIFICATION)
    )
}
