/*
 * Shows the notification permission step and reacts to its answer. Tapping the request button only
 * sends a request event up. The answer comes back later through the navigation effect, which this
 * screen listens to for as long as it is shown.
 */
package notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.permission.PermissionStep
import flow.combine.NavigationEffect
import onboarding.R
import onboarding.event.InformationStepEvent
import onboarding.event.NotificationPermissionsEvent
import onboarding.notification.NotificationUiState
import onboarding.ui.ReasonsContent
import permission.reasons.PermissionReasons

/**
 * The notification step: the reasons to turn notifications on and the request. The answer to the
 * request moves on, whichever it is; "Not now" moves on without asking.
 */
@Composable
fun NotificationScreen(
    notificationUiState: NotificationUiState,
    onTriggerEvent: (InformationStepEvent) -> Unit,
    notificationPermissionsResult: NavigationEffect<NotificationPermissionsEvent>,
    notAllowNotifications: () -> Unit,
    allowNotifications: () -> Unit,
) {
    // Keyed on the effect itself, so collecting restarts only if a different NavigationEffect is
    // passed in. Collecting suspends for as long as the screen stays in composition, so every
    // answer sent during that time reaches one of the two callbacks.
    LaunchedEffect(notificationPermissionsResult) {
        notificationPermissionsResult.collect { event ->
            when (event) {
                NotificationPermissionsEvent.Granted -> allowNotifications()
                NotificationPermissionsEvent.Denied -> notAllowNotifications()
            }
        }
    }
    // "Not now" calls notAllowNotifications directly, the same callback a Denied answer ends in,
    // so declining here and denying the system prompt lead to the same place.
    ReasonsContent(
        titleResId = R.string.notificationTitle,
        descriptionResId = R.string.notificationDescription,
        reasonType = PermissionReasons.NotificationReasons(notificationUiState.appBrand),
        onRequestClick = { onTriggerEvent(InformationStepEvent.Permission.Request(PermissionStep.NOTIFICATION)) },
        onNotNowClick = notAllowNotifications,
    )
}
