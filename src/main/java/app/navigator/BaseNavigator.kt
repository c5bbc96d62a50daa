package app.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.AppLogger
import app.navigation.core.CommandReceiver
import ru.zenvinex.cicerone.commands.Back
import ru.zenvinex.cicerone.commands.BackTo
import ru.zenvinex.cicerone.commands.Command
import ru.zenvinex.cicerone.commands.Forward
import ru.zenvinex.cicerone.commands.Replace

/**
 * Executes a router's commands inside one container of a host's [fragmentManager]: each screen
 * key gives a fragment from [createScreen], kept on the container's back stack. Back from the
 * flow's first screen ends the flow through [onFinish].
 */
abstract class BaseNavigator(
    protected val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val log: AppLogger,
) : CommandReceiver {

    /** The screen for [screenKey] with its [data], or null for a key this flow does not know. */
    abstract fun createScreen(screenKey: String, data: Any?): Fragment?

    /** Called when back leaves the flow's first screen. */
    abstract fun onFinish()

    abstract fun showMessage(message: String)

    override fun executeCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        commands.forEach(::executeCommand)
    }

    open fun executeCommand(command: Command) {
        when (command) {
            is Forward -> forward(command.screenKey, command.transitionData)
            is Replace -> replace(command.screenKey, command.transitionData)
            is BackTo -> backTo(command.screenKey)
            is Back -> back()
            else -> log.log("Unknown command $command")
        }
    }

    /**
     * Leaves the flow: its screens are taken off the container.
     */
    protected fun exit() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.findFragmentById(containerId)?.let { fragmentManager.beginTransaction().remove(it).commitNow() }
    }

    private fun forward(screenKey: String, data: Any?) {
        val fragment = createScreen(screenKey, data) ?: return unknownScreen(screenKey)
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(screenKey)
            .commit()
    }

    private fun replace(screenKey: String, data: Any?) {
        val fragment = createScreen(screenKey, data) ?: return unknownScreen(screenKey)
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(screenKey).commit()
        } else {
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    /** A null key goes back to the flow's first screen; an unknown key too. */
    private fun backTo(screenKey: String?) {
        val index = (0 until fragmentManager.backStackEntryCount).firstOrNull {
            fragmentManager.getBackStackEntryAt(it).name == screenKey
        }
        when {
            screenKey != null && index != null -> fragmentManager.popBackStackImmediate(screenKey, 0)
            fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStackImmediate(
                fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    private fun back() {
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else onFinish()
    }

    private fun unknownScreen(screenKey: String) {
        log.log("No screen for $screenKey")
    }
}
