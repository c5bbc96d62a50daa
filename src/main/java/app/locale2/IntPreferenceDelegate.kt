package app.locale2

import kotlin.properties.ReadWriteProperty

/**
 * An Int stored under [key]; reads give [defaultValue] while the key holds nothing, writing null
 * stores null (the shared [preferenceDelegate]).
 */
fun Preferences.intPreference(key: String, defaultValue: Int?): ReadWriteProperty<Any?, Int?> =
    preferenceDelegate(key, defaultValue)
