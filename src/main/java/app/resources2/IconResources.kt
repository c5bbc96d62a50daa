/*
 * Holds two Int resource ids, for the onboarding app icon and for notifications.
 */
package app.resources2

class IconResources(
    val onboardingAppIconRes: Int,
    val notificationIconRes: Int
)
