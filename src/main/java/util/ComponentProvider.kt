package util

import app.telmeRo.TelmeRoDialogContract
import search2.QuerySearchFunction

/**
 * The part of a host's graph that the mile card editor (TelmeRoEditFragment) builds its own graph
 * on: the airline lookup by code and where the edited card goes.
 */
interface ComponentProvider {

    fun getQuerySearchFunction(): QuerySearchFunction

    fun getTelmeRoDialogContract(): TelmeRoDialogContract

    /**
     * A parent fragment, activity or application that hands the component to the screens below it.
     */
    interface Provider : ParentComponent {
        fun provideComponent(): ComponentProvider
    }
}
