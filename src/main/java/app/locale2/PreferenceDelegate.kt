package app.locale2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in these preferences under [pref]'s key; it reads [defaultValue] while nothing is stored. */
fun <T> Preferences.preferenceDelegate(pref: PreferenceKey, defaultValue: T): ReadWriteProperty<Any?, T> =
    preferenceDelegate(pref.key, defaultValue)

/** A property kept in these preferences under [key]; a stored null reads as [defaultValue] too. */
@Suppress("UNCHECKED_CAST")
fun <T> Preferences.preferenceDelegate(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = getAll()[key] as T? ?: defaultValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            set(key, value)
        }
    }
