package appopen

import app.locale2.Preferences

/**
 * Remembers that the app has been opened once, so the main screen offers its notification banner
 * only on the first opening.
 */
class AppOpenedRepository(private val preferences: Preferences) {

    fun isAppOpened(): Boolean = preferences.getBoolean(KEY_APP_OPENED, false) == true

    fun setAppOpened() {
        preferences[KEY_APP_OPENED] = true
    }

    private companion object {
        const val KEY_APP_OPENED = "IS_APP_OPENED"
    }
}
