package ru.zenvinex.navigation

import ru.zenvinex.cicerone.commands.Command

/**
 * Navigation command that shows the tab at this position.
 */
class SwitchTab(val position: Int) : Command
