/*
 * Holds the stored theme name under PREF_THEME through preferenceDelegate, with null as the
 * default when unset.
 */
package app.settings2

import app.locale2.Preferences
import app.locale2.preferenceDelegate

class ThemePrefs(private val preferences: Preferences) {

    var appTheme: String? by preferences.preferenceDelegate(PREF_THEME, null)

    companion object {
        private const val PREF_THEME = "PREF_THEME"
    }
}
