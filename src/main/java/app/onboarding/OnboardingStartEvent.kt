/*
 * Analytics event marking the start of onboarding; it adds no parameters of its own.
 */
package app.onboarding

import app.params.ReturnParams

class OnboardingStartEvent : ReturnParams() {
    override val label: String
        get() = "app.onboarding.start"
}
