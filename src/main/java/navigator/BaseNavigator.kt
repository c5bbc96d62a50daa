/*
 * Turns router commands into screen changes on one activity. executeCommands flushes pending
 * fragment transactions, then sends each command through processCommand (which subclasses may
 * override) to handleCommand and the per-command methods, calling onCommandApplied after each one.
 * A screen key is first offered to createActivityIntent. Without an intent, the fragment from
 * createFragment replaces the container's content and is recorded on the fragment back stack. Back
 * commands pop that stack, and the activity finishes when nothing is left.
 */
package navigator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.logging.AppLogger
import app.navigation.core.CommandReceiver
import ru.zenvinex.cicerone.commands.Action
import ru.zenvinex.cicerone.commands.Back
import ru.zenvinex.cicerone.commands.BackTo
import ru.zenvinex.cicerone.commands.Command
import ru.zenvinex.cicerone.commands.Forward
import ru.zenvinex.cicerone.commands.Replace

/**
 * Executes the router's commands on one activity: a screen key opens an activity when
 * [createActivityIntent] gives an intent for it, else a fragment from [createFragment] in the
 * container, on the fragment back stack.
 */
abstract class BaseNavigator(
    val activity: FragmentActivity,
    protected val fragmentManager: FragmentManager,
    protected val containerId: Int,
    protected val appLog: AppLogger,
) : CommandReceiver {

    abstract fun createFragment(screenKey: String, data: Any?): Fragment?

    open fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? = null

    override fun executeCommands(commands: Array<out Command>) {
        // Runs commits left over from earlier batches, so the back stack counts read below match
        // what is on screen.
        fragmentManager.executePendingTransactions()
        for (command in commands) {
            processCommand(command)
            onCommandApplied(command)
        }
    }

    open fun processCommand(command: Command) {
        handleCommand(command)
    }

    open fun onCommandApplied(command: Command?) {}

    open fun handleCommand(command: Command) {
        // Other commands, such as the Action that forward produces, do nothing here unless a
        // subclass overrides processCommand or handleCommand.
        when (command) {
            is Forward -> applyForward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> back()
        }
    }

    open fun applyForward(command: Forward) {
        forward(command)
    }

    open fun forward(command: Forward) {
        if (startActivity(command.screenKey, command.transitionData)) return
        // A key that names no activity and no fragment goes on as an action: the host's dialogs,
        // overlays and sheets (navigateTo("DIALOG_LOGOUT"), navigateToAsync of a dialog).
        val fragment = createFragment(command.screenKey, command.transitionData)
            ?: return processCommand(Action(command.screenKey, command.transitionData))
        // The entry is named after the screen key so that backTo can find it by name.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(command.screenKey)
            .commit()
    }

    open fun replace(command: Replace) {
        // The new activity takes this one's place, so this activity finishes.
        if (startActivity(command.screenKey, command.transitionData)) {
            activity.finish()
            return
        }
        val fragment = createFragment(command.screenKey, command.transitionData) ?: return unknownScreen(command.screenKey)
        // popBackStack is asynchronous, so the count below is still the one from before the pop.
        // With two entries, the top one is popped and the new screen is stacked in its place. With
        // none, the root screen is replaced and nothing is added to the stack.
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack()
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .apply { if (fragmentManager.backStackEntryCount > 0) addToBackStack(command.screenKey) }
            .commit()
    }

    /**
     * A null key goes back to the first screen.
     */
    open fun backTo(command: BackTo) {
        val key = command.screenKey
        if (key == null) {
            if (fragmentManager.backStackEntryCount > 0) {
                // Popping entry 0 inclusively empties the stack and leaves the screen that was
                // shown before any entry was added.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            return
        }
        val known = (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == key }
        // Flag 0 pops down to the latest entry with that name and keeps it; a key that is not on
        // the stack goes back to the first screen.
        if (known) fragmentManager.popBackStack(key, 0) else backTo(BackTo(null))
    }

    open fun back() {
        navigateBack()
    }

    /**
     * Pops the fragment back stack, or closes the activity when it is empty.
     */
    open fun navigateBack() {
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
    }

    open fun onActivityMissing(screenKey: String?, activityIntent: Intent?) {
        appLog.log("No activity for $screenKey")
    }

    private fun startActivity(screenKey: String, data: Any?): Boolean {
        // Returns false only when there is no intent. A failed launch goes to onActivityMissing
        // and still counts as handled, so no fragment is tried.
        val intent = createActivityIntent(activity, screenKey, data) ?: return false
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onActivityMissing(screenKey, intent)
        }
        return true
    }

    private fun unknownScreen(screenKey: String) {
        appLog.log("No screen for $screenKey")
    }
}
