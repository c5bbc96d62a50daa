package app.navcommand

import ru.zenvinex.cicerone.commands.Command

/**
 * A command that the navigator hands to its NavigatorDelegate together with the router, which
 * gets the command's result.
 */
interface DelegateCommand : Command
