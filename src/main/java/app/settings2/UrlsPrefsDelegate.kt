/*
 * Delegate for a string map kept in SharedPreferences as a single JSON string under key, encoded
 * and decoded with the shared gson instance.
 */
package app.settings2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class UrlsPrefsDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Map<String, String>
) : ReadWriteProperty<Any, Map<String, String>> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): Map<String, String> {
        // With no stored string, or JSON that decodes to null, the delegate returns defaultValue.
        // The cast does not check element types.
        return preferences.getString(key, null)
            ?.let {
                gson.fromJson(
                    it,
                    Map::class.java
                ) as Map<String, String>?
            }
            ?: defaultValue
    }

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<String, String>) {
        val editor = preferences.edit()
        if (value != null) {
            editor.putString(
                key,
                gson.toJson(value, Map::class.java)
            )
        } else {
            editor.remove(key)
        }
        // commit() writes synchronously, replacing the whole stored map before setValue returns.
        editor.commit()
    }
}
