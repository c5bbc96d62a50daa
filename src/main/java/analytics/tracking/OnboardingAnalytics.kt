/*
 * Implements OnboardingTracker: each of the four callbacks builds one onboarding event from its
 * arguments and sends it through logEvent, keeping no state. SelectionType is an import alias for
 * PermissionStep, so every screen argument is a permission step value.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.onboarding.OnboardingCloseEvent
import app.onboarding.OnboardingScrollEvent
import app.onboarding.OnboardingStartEvent
import app.onboarding.OnboardingSubmitEvent
import onboarding.model.LocationRejectParameter
import app.permission.PermissionStep as SelectionType
import onboarding.tracking.OnboardingTracker

class OnboardingAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    OnboardingTracker {

    override fun onScreenChanged(currentScreen: SelectionType, targetScreen: SelectionType) {
        logEvent(OnboardingScrollEvent(currentScreen, targetScreen))
    }

    /**
     * The reject parameter is nullable and is passed on as null when absent, beside the current
     * screen.
     */
    override fun onLocationRejected(currentScreen: SelectionType, onboardingLocationRejectParameter: LocationRejectParameter?) {
        logEvent(OnboardingSubmitEvent(currentScreen, onboardingLocationRejectParameter))
    }

    override fun onScreenShown(currentScreen: SelectionType) {
        logEvent(OnboardingCloseEvent(currentScreen))
    }

    override fun onOnboardingFinished() {
        logEvent(OnboardingStartEvent())
    }
}
