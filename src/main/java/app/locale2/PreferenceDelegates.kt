/*
 * Property delegates backed by Preferences, reading through getAll and writing through set; the
 * PreferenceKey overload forwards its key.
 */
package app.locale2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Preferences.preferenceDelegate(pref: PreferenceKey, defaultValue: T): ReadWriteProperty<Any?, T> =
    this.preferenceDelegate(pref.key, defaultValue)

// Reads fall back to the default value while the key has no stored value.
@Suppress("UNCHECKED_CAST")
fun <T> Preferences.preferenceDelegate(prefKey: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
      override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = getAll()[prefKey]
        if (value == null) return defaultValue
        // T is erased, so a mismatched stored type fails where the caller uses the value, not
        // here.
        return value as T
      }

      override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(prefKey, value)
      }
    }
