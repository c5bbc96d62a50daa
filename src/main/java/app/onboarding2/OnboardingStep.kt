/*
 * Onboarding destinations, each with the route string the navigation graph uses for it.
 */
package app.onboarding2

enum class OnboardingStep(val route: String) {
    INFORMATION_STEP_1("step1"),
    INFORMATION_STEP_2("step2"),
    INFORMATION_STEP_3("step3"),
    NOTIFICATION("notification"),
    LOCATION("location"),
    LOCATION_REJECT("location-reject"),
    AUTHORIZE("authorize")
}
