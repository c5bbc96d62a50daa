package app.locale2

import kotlin.properties.ReadWriteProperty

/**
 * A Boolean stored under [key]; reads give [default] while the key holds nothing (the shared
 * [preferenceDelegate]).
 */
fun Preferences.booleanPreference(key: PreferenceKey, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    preferenceDelegate(key, default)
