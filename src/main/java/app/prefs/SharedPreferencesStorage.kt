/*
 * Implements StringStorage over Android SharedPreferences, writing synchronously with commit or
 * asynchronously with apply, as chosen at construction.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

class SharedPreferencesStorage(private val delegate: SharedPreferences, private val commit: Boolean = false) :
    StringStorage {

    override fun getString(key: String): String? {
        // An absent key yields null rather than a default.
        if (delegate.contains(key)) {
            return delegate.getString(key, "")
        } else {
            return null
        }
    }

    @SuppressLint("CommitPrefEdits")
    override fun putString(key: String, value: String) {
        val e = delegate.edit().putString(key, value)
        if (commit) {
            e.commit()
        } else {
            e.apply()
        }
    }
}
