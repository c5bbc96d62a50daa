package app.navigation.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Shows the given screen in place of the current one, as the booking flow's root screen: on an
 * empty container it adds no back stack entry, so back leaves the flow. A screen that the container
 * already shows stays as it is (the flow names its step again after each booking load).
 */
class NavigateCommand(val screen: Screen) : Command
