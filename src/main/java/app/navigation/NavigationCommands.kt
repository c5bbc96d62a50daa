package app.navigation

import app.navigation3.ScreenFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Screens that a flow's router shows while a step works in the background: the loading screen,
 * and the error screen whose one button runs the given action.
 */
object NavigationCommands {

    /** The second step, whose loader shows until the seats that the first step reserves are in. */
    fun showLoading(): Screen = ScreenFactory.step2Screen()

    fun withAction(action: () -> Unit): Screen =
        FragmentScreen("flow_error") { FlowErrorFragment().also { it.action = action } }
}
