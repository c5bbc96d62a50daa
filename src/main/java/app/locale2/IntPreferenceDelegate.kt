package app.locale2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int stored under [key]; reads give [defaultValue] while the key holds nothing, writing null
 * stores null.
 */
fun Preferences.intPreference(key: String, defaultValue: Int?): ReadWriteProperty<Any?, Int?> =
    object : ReadWriteProperty<Any?, Int?> {
      override fun getValue(thisRef: Any?, property: KProperty<*>): Int? = getInt(key, defaultValue)

      override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
        set(key, value)
      }
    }
