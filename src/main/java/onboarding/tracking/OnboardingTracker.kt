package onboarding.tracking

import app.permission.PermissionStep
import onboarding.model.LocationRejectParameter

/**
 * The onboarding's analytics: a move between steps, a step submitted (with the language and
 * currency when the location was declined), a step shown, and the onboarding's start.
 */
interface OnboardingTracker {

    fun onScreenChanged(currentScreen: PermissionStep, targetScreen: PermissionStep)

    fun onLocationRejected(currentScreen: PermissionStep, onboardingLocationRejectParameter: LocationRejectParameter?)

    fun onScreenShown(currentScreen: PermissionStep)

    fun onOnboardingFinished()
}
