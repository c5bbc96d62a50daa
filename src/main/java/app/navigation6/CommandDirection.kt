package app.navigation6

import app.navigation.command.NavigateCommand
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

/**
 * The screen that a command goes to (forward, replace or back to it), or null for a command that
 * names none.
 */
val Command.direction: Screen?
    get() = when (this) {
        is Forward -> screen
        is Replace -> screen
        is NavigateCommand -> screen
        is BackTo -> screen
        else -> null
    }
