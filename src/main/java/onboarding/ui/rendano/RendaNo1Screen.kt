/*
 * Renders the first onboarding step with a brand-specific illustration and the step-1 texts, and
 * marks it as the first step. The primary button reports a START plus SMART selection and then
 * advances. The secondary button reports START alone, calls the skip callback, and then asks for
 * the notification permission. Both handlers report their choice through onTriggerEvent before
 * navigating.
 */
package onboarding.ui.rendano

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.PermissionStep
import app.theme.AppTheme
import app.theme.IconSets
import app.theme.KpbTheme
import appbrand.AppBrandInfo
import onboarding.event.InformationStepEvent
import rendano.components.RendaNoContent
import ru.zenvinex.core.main.model.AppBrand
import selection.SelectionType
import resources.OnboardingResources

@Composable
public fun RendaNo1Screen(
    informationUiState: AppBrandInfo,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    // The illustration is looked up inside AppTheme, so it reads from the theme this screen sets.
    AppTheme {
        // The when is used as a value and has no else branch, so it compiles only while these two
        // are every AppBrand value.
        val icon = when (informationUiState.appBrand) {
            AppBrand.ZENVINEX -> KpbTheme.illustrations.startVector()
            AppBrand.KUPICOM -> IconSets.geoIcons.startVector()
        }
        RendaNoContent(
            informationUiState = informationUiState,
            image = icon,
            title = OnboardingResources.step1Title,
            subtitle = OnboardingResources.step1Subtitle,
            primaryBtnCallback = { onStartSmartClick(onTriggerEvent, onNextClick) },
            secondaryBtnCallback = { onStartNotificationClick(onTriggerEvent, onSkipClick) },
            modifier = modifier,
            isFirstStep = true
        )
    }
}

private fun onStartSmartClick(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    onNextClick: () -> Unit,
) {
    onTriggerEvent(
        InformationStepEvent.Selection.Both(
            first = SelectionType.START,
            second = SelectionType.SMART,
        )
    )
    onNextClick()
}

private fun onStartNotificationClick(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    onSkipClick: () -> Unit,
) {
    // Reported before onSkipClick, so the selection is sent before any navigation happens.
    onTriggerEvent(
        InformationStepEvent.Selection.Single(SelectionType.START)
    )
    onSkipClick()
    // Sent after onSkipClick, so the permission request follows the skip navigation.
    onTriggerEvent(
        InformationStepEvent.Permission.Request(PermissionStep.NOTIFICATION)
    )
}
