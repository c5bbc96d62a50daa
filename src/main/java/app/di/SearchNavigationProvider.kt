/*
 * Maps the search feature's three push callbacks onto navigator calls.
 */
package app.di

import app.navigation.AppNavigator
import order.params.Callbacks

/**
 * Creates the search feature's [Callbacks] bridge, wired to [AppNavigator].
 */
internal object SearchNavigationProvider {

    @JvmStatic
    fun createSearchNavigator(
        appRouter: AppNavigator
    ): Callbacks = object : Callbacks {
        // Received and dismissed both navigate by route string, while opened closes all screens
        // instead of navigating.
        override fun onPushReceived() {
            appRouter.navigateTo("MAIN_SEARCH_FRAGMENT")
        }

        override fun onPushOpened() {
            appRouter.closeAll()
        }

        override fun onPushDismissed() {
            appRouter.navigateTo("SEARCH_RESULTS")
        }
    }
}
