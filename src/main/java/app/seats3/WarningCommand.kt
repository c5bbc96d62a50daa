/*
 * Command naming a warning screen, answered under requestId.
 */
package app.seats3

import ru.zenvinex.cicerone.commands.Command

internal class WarningCommand(
    val requestId: Int,
    val screen: String
) : Command
