package ru.zenvinex.mainflow

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator

/**
 * Applies the single command at once.
 */
internal fun Navigator.execute(command: Command) = applyCommands(arrayOf(command))
