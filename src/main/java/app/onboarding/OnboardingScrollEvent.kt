/*
 * Analytics event for moving between onboarding screens that records the source and target
 * screens. Direction and type are always sent as forward and button.
 */
package app.onboarding

import app.params.ReturnParams
import app.permission.PermissionStep as SelectionType

class OnboardingScrollEvent(currentScreen: SelectionType, targetScreen: SelectionType) : ReturnParams() {
    override val label: String
        get() = "app.onboarding.scroll"

    init {
        put("source_screen", currentScreen.analyticsName)
        put("target_screen", targetScreen.analyticsName)
        put("scroll_direction", "forward")
        put("scroll_type", "button")
    }
}
