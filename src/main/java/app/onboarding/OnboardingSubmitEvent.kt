/*
 * Analytics event for submitting an onboarding screen. It records the screen and, when a location
 * rejection is given, its language and currency.
 */
package app.onboarding

import app.params.ReturnParams
import onboarding.model.LocationRejectParameter as OnboardingLocationRejectParameter
import app.permission.PermissionStep as SelectionType

class OnboardingSubmitEvent(
    currentScreen: SelectionType,
    onboardingLocationRejectParameter: OnboardingLocationRejectParameter?
) : ReturnParams() {
    override val label: String = "app.onboarding.submit"

    init {
        put("screen", currentScreen.analyticsName)
        // Without a rejection parameter the "parameters" key is left out entirely. With one, the
        // key holds two name/value maps, language first and then currency.
        if (onboardingLocationRejectParameter != null) {
            put(
                "parameters",
                listOf(
                    mapOf(
                        "name" to "language",
                        "value" to onboardingLocationRejectParameter.language,
                    ),
                    mapOf(
                        "name" to "currency",
                        "value" to onboardingLocationRejectParameter.currency,
                    ),
                )
            )
        }
    }
}
