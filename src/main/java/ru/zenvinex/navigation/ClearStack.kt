package ru.zenvinex.navigation

import ru.zenvinex.cicerone.commands.Command

/**
 * Navigation command that drops every screen above the current tab's root.
 */
class ClearStack : Command
