package app.navigation

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Screens that a flow's router shows while a step works in the background: the loading screen,
 * and the error screen whose one button runs the given action.
 */
object NavigationCommands {

    fun showLoading(): Screen = FragmentScreen("flow_loading") { FlowLoadingFragment() }

    fun withAction(action: () -> Unit): Screen =
        FragmentScreen("flow_error") { FlowErrorFragment().also { it.action = action } }
}
