package routing

import app.navigation.core.CommandReceiver
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Navigator as ScreenNavigator

/**
 * A flow's navigation: its router, and the holder that the hosting activity attaches its screen
 * navigator to while it is resumed. Commands sent while nothing is attached wait in Cicerone's
 * buffer until the next attach.
 */
class Navigator<T : BaseRouter>(private val router: T) : app.navigation.core.Navigator {

    private val cicerone = Cicerone.create(router)
    private val holder = Holder()

    fun navigator(): Holder = holder

    fun currentNavigator(): T = router

    inner class Holder {
        fun attach(navigator: ScreenNavigator) = cicerone.getNavigatorHolder().setNavigator(navigator)

        fun detach() = cicerone.getNavigatorHolder().removeNavigator()
    }

    /** Detaches the screen navigator attached to the holder, as [Holder.detach]. */
    override fun detach() = holder.detach()

    /**
     * Hands the flow's commands, by screen key, to a receiver of the app's own navigation commands
     * (the search screens' navigators).
     */
    override fun attach(receiver: CommandReceiver) = holder.attach(object : ScreenNavigator {
        override fun applyCommands(commands: Array<out Command>) {
            receiver.executeCommands(commands.map(::toAppCommand).toTypedArray())
        }
    })

    private fun toAppCommand(command: Command): ru.zenvinex.cicerone.commands.Command = when (command) {
        is Forward -> ru.zenvinex.cicerone.commands.Forward(command.screen.screenKey, null)
        is Replace -> ru.zenvinex.cicerone.commands.Replace(command.screen.screenKey, null)
        is BackTo -> ru.zenvinex.cicerone.commands.BackTo(command.screen?.screenKey)
        is Back -> ru.zenvinex.cicerone.commands.Back()
        else -> ru.zenvinex.cicerone.commands.Action(command.javaClass.simpleName, command)
    }
}
