package app.locale2

import app.ui.PropertyDelegate
import kotlin.reflect.KProperty

fun <T> Preferences.delegate(pref: PreferenceKey, defaultValue: T): PropertyDelegate<Any, T> =
    this.delegate(pref.key, defaultValue)

// Reads fall back to the default value while the key has no stored value.
@Suppress("UNCHECKED_CAST")
fun <T> Preferences.delegate(prefKey: String, defaultValue: T): PropertyDelegate<Any, T> =
    object : PropertyDelegate<Any, T> {
      override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = getAll()[prefKey]
        // A missing key and a stored null both read back as defaultValue.
        if (value == null) return defaultValue
        // The cast is unchecked because T is erased, so a stored value of another type fails with
        // ClassCastException where the caller uses it, not here.
        return value as T
      }

      override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        set(prefKey, value)
      }
    }
