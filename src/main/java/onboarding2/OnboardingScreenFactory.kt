/*
 * Exposes the onboarding dialog's factory method together with a fragment tag string.
 */
package onboarding2

import androidx.fragment.app.DialogFragment
import app.permission.PermissionStep

object OnboardingScreenFactory {

    const val TAG = "OnboardingScreenFactory.OnboardingDialogFragment"

    fun createScreen(initialScreen: PermissionStep): DialogFragment =
        OnboardingDialogFragment.createScreen(initialScreen)
}
