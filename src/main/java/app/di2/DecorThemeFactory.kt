/*
 * Builds a ThemeSource. Its theme stream comes from the config repository, and its dark flag comes
 * from the application's night-mode state. Callers reach the private implementation only through
 * create.
 */
package app.di2

import android.app.Application
import app.config5.AppConfigRepo
import app.ui.isNightMode as isNightModeActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asFlow
import ui.pricemap.ThemeSource

interface DecorThemeFactory {
    companion object {

        @JvmStatic
        fun create(
            application: Application,
            decorConfigRepo: AppConfigRepo,
        ): ThemeSource = DecorThemeImpl(application, decorConfigRepo)

        private class DecorThemeImpl(
            private val application: Application,
            private val decorConfigRepo: AppConfigRepo,
        ) : ThemeSource {

            // Each read builds a new flow from the repository's Rx observable and drops
            // consecutive equal themes.
            override val theme
                get() = decorConfigRepo
                    .observeTheme().asFlow()
                    .distinctUntilChanged()

            // Read from night mode at each access.
            override val isDarkTheme
                get() = application.isNightModeActive()
        }
    }
}
