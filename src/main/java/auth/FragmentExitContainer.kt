package auth

import account.passwordupdate.AuthScreenFragment
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Cicerone navigator on an AuthScreenFragment's child fragment manager that calls onExit when back
 * would leave the activity. The fragment must already be attached when this is built, because
 * requireActivity runs in the constructor.
 */
class FragmentExitContainer(
    private val fragment: AuthScreenFragment,
    containerId: Int,
    private val onExit: () -> Unit,
) : AppNavigator(fragment.requireActivity(), containerId, fragment.childFragmentManager) {

    override fun activityBack() {
        onExit()
    }
}
