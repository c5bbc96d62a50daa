package localizationinit

import android.content.Context
import app.core.Controllable

/**
 * Whether a found country may still change the app's localization. Paused once the user sets the
 * localization by hand, resumed when that choice is cleared; kept in the preferences, so a choice
 * outlives the process. While paused the country search counts as done.
 */
internal class LocalizationGeolocationRepository(context: Context) : Controllable {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun isReady(): Boolean = isPaused()

    override fun pause() {
        preferences.edit().putBoolean(KEY_PAUSED, true).apply()
    }

    override fun resume() {
        preferences.edit().putBoolean(KEY_PAUSED, false).apply()
    }

    override fun isPaused(): Boolean = preferences.getBoolean(KEY_PAUSED, false)

    private companion object {
        const val PREFERENCES_NAME = "localization_geolocation"
        const val KEY_PAUSED = "paused"
    }
}
