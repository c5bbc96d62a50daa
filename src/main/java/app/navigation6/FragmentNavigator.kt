package app.navigation6

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.navigation.command.NavigateCommand
import app.router.ExitCommand
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Cicerone's fragment navigator under the names that its subclasses use: the host activity,
 * fragment manager and factory, the local copy of the back stack, and the two hooks that apply a
 * command (handleCommand) and a Back (handleExitCommand). Cicerone's AppNavigator does the work.
 */
open class FragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
) : Navigator {

    private val delegate = CiceroneNavigator(activity, containerId, fragmentManager)

    protected val hostActivity: FragmentActivity
        get() = delegate.hostActivity

    protected val hostFragmentManager: FragmentManager
        get() = delegate.hostFragmentManager

    protected val hostFragmentFactory: FragmentFactory
        get() = delegate.hostFragmentFactory

    protected val localStackCopy: MutableList<String>
        get() = delegate.stack

    override fun applyCommands(commands: Array<out Command>) {
        delegate.applyCommands(commands)
    }

    /**
     * Applies a command other than Back as Cicerone does; a NavigateCommand as a Replace, unless the
     * container already shows its screen.
     */
    open fun handleCommand(command: Command) {
        when {
            command !is NavigateCommand -> delegate.applyDefault(command)
            delegate.shownKey != command.screen.screenKey -> delegate.applyDefault(Replace(command.screen))
        }
    }

    /**
     * Puts the screen's fragment into the container as Cicerone's forward does, on the back stack
     * when addToBackStack is true.
     */
    protected fun showScreen(screen: FragmentScreen, addToBackStack: Boolean) {
        delegate.showScreen(screen, addToBackStack)
    }

    /**
     * Leaves the current screen as Cicerone does: pops the back stack, or finishes the activity at
     * its root.
     */
    open fun handleExitCommand(command: ExitCommand) {
        delegate.applyDefault(command)
    }

    private inner class CiceroneNavigator(
        activity: FragmentActivity,
        containerId: Int,
        fragmentManager: FragmentManager,
    ) : AppNavigator(activity, containerId, fragmentManager) {

        val hostActivity: FragmentActivity
            get() = activity

        val hostFragmentManager: FragmentManager
            get() = fragmentManager

        val hostFragmentFactory: FragmentFactory
            get() = fragmentFactory

        val stack: MutableList<String>
            get() = localStackCopy

        val shownKey: String?
            get() = fragmentManager.findFragmentById(containerId)?.tag

        override fun applyCommand(command: Command) {
            if (command is ExitCommand) handleExitCommand(command) else handleCommand(command)
        }

        fun applyDefault(command: Command) {
            super.applyCommand(command)
        }

        fun showScreen(screen: FragmentScreen, addToBackStack: Boolean) {
            commitNewFragmentScreen(screen, addToBackStack)
        }
    }
}
