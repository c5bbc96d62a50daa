/*
 * Fragment navigator that lets an ordered list of extensions claim commands before the base
 * navigator does. The first extension that returns true stops the search; if none does,
 * FragmentNavigator's own handling runs. Both constructors link every extension back to this
 * navigator and register a back callback that pops the host fragment manager while its back stack
 * is non-empty.
 */
package app.navigation6

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import app.router.ExitCommand
import delegates.NotNullDelegates

open class ExtensibleNavigator : FragmentNavigator {

    /**
     * Starts disabled and is only updated by the back stack listener, so a stack that is already
     * non-empty is not intercepted until its first change.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hostFragmentManager.popBackStack()
        }
    }

    // The back handler is active only while the fragment back stack is not empty
    private fun updateBackCallback(): Unit =
        run { backCallback.isEnabled = hostFragmentManager.backStackEntryCount > 0 }

    val activity: FragmentActivity
        get() = hostActivity

    val factory: FragmentFactory
        get() = hostFragmentFactory

    val fragmentManager: FragmentManager
        get() = hostFragmentManager

    /**
     * Hands out localStackCopy itself rather than a copy, so names added by extensions change the
     * navigator's own record.
     */
    val backStackNames: MutableList<String>
        get() = localStackCopy

    abstract class Extension {

        internal var hostNavigator: ExtensibleNavigator by NotNullDelegates.notNull()

        open fun handleCommand(command: Command): Boolean = false

        open fun handleExitCommand(command: ExitCommand): Boolean = false
    }

    private val extensions: Array<out Extension>

    override fun handleCommand(command: Command) {
        extensions.firstOrNull { it.handleCommand(command) } ?: super.handleCommand(command)
    }

    override fun handleExitCommand(command: ExitCommand) {
        extensions.firstOrNull { it.handleExitCommand(command) } ?: super.handleExitCommand(command)
    }

    constructor(activity: FragmentActivity, containerId: Int, vararg extensions: Extension) : super(activity, containerId) {
        hostFragmentManager.addOnBackStackChangedListener(::updateBackCallback)
        this.extensions = extensions
        extensions.forEach {
            it.hostNavigator = this
        }
        activity.onBackPressedDispatcher.addCallback(activity, backCallback)
    }

    constructor(fragment: Fragment, containerId: Int, vararg extensions: Extension) : super(
        fragment.requireActivity(),
            containerId,
            fragment.childFragmentManager
    ) {
        hostFragmentManager.addOnBackStackChangedListener(::updateBackCallback)
        this.extensions = extensions
        extensions.forEach {
            it.hostNavigator = this
        }
        // Using the fragment as lifecycle owner makes the callback active only while that fragment
        // is started, and removes it when the fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(fragment, backCallback)
    }
}
