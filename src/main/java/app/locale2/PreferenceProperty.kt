package app.locale2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in these preferences under [key]; it reads [defaultValue] while nothing is stored.
 */
fun Preferences.preference(key: String, defaultValue: String): ReadWriteProperty<Any?, String> =
    object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            getString(key, defaultValue) ?: defaultValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            set(key, value)
        }
    }
