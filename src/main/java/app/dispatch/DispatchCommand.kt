package app.dispatch

import ru.zenvinex.cicerone.commands.Command

/**
 * A command that the navigator hands to its CommandDispatcher, which carries it out on the
 * activity without opening a screen.
 */
interface DispatchCommand : Command
