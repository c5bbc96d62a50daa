package onboarding.event

/**
 * The answer to the notification permission request.
 */
sealed interface NotificationPermissionsEvent {
    data object Granted : NotificationPermissionsEvent
    data object Denied : NotificationPermissionsEvent
}
