package app.hotels

import app.navigation.AppNavigator

/**
 * What the hotel screens opened over the search (the calendar) take from their host.
 */
interface HotelsComponent {

    /** The navigator that the screens hand their results to. */
    fun getRouter(): AppNavigator

    /** A parent fragment, the activity or the application that hands out the component. */
    interface ComponentProvider {
        fun provideHotelsComponent(): HotelsComponent
    }
}
