/*
 * Navigation Command that carries one integer type value and an empty companion.
 */
package ru.zenvinex.navigation

import ru.zenvinex.cicerone.commands.Command

class AuthCommand(val type: Int) : Command {

    companion object
}
