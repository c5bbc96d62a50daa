/*
 * Analytics event recording that onboarding was closed, with the screen it was closed on stored
 * under the "screen" key.
 */
package app.onboarding

import app.params.ReturnParams
import app.permission.PermissionStep as SelectionType

class OnboardingCloseEvent(currentScreen: SelectionType) : ReturnParams() {
    override val label: String
        get() = "app.onboarding.close"

    init {
        put("screen", currentScreen.analyticsName)
    }
}
