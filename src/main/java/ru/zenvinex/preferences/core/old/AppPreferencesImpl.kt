/*
 * Implements Preferences over two SharedPreferences files: the first holds the values, and the
 * second marks which keys hold dates. Each write goes through put, which updates both editors from
 * one batch. The typed getters check contains first, so an absent key returns the caller's
 * default, which may be null. getAll turns a Long under a marked key back into a Date.
 */
package ru.zenvinex.preferences.core.old

import android.content.Context
import android.content.SharedPreferences
import app.locale2.PreferenceKey
import app.locale2.Preferences
import java.util.Date
import rail.routing.LocationCode

/**
 * Preferences kept in the SharedPreferences file [name]. A Date is stored as its time in
 * milliseconds; the names of the keys that hold dates are kept in a second file, so that getAll
 * and getDate give them back as dates.
 */
class AppPreferencesImpl(context: Context, name: String) : Preferences {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * A date key is marked by a true boolean under the same name; only the mark's presence is ever
     * checked.
     */
    private val dateKeys: SharedPreferences = context.getSharedPreferences("$name.dates", Context.MODE_PRIVATE)

    /**
     * Every other value passes through as stored, including a Long whose key has no mark.
     */
    override fun getAll(): Map<String, Any?> = preferences.all.mapValues { (key, value) ->
        if (value is Long && dateKeys.contains(key)) Date(value) else value
    }

    override fun contains(pref: PreferenceKey): Boolean = contains(pref.key)

    override fun contains(key: String): Boolean = preferences.contains(key)

    /**
     * The 0 and false fallbacks in these getters are never returned, since the key is known to be
     * present. A present key of another type makes SharedPreferences throw ClassCastException.
     */
    override fun getBoolean(key: String, defaultValue: Boolean?): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else defaultValue

    /**
     * getDate ignores the mark: any Long key reads as a Date of that many milliseconds.
     */
    override fun getDate(key: String): Date? =
        if (preferences.contains(key)) Date(preferences.getLong(key, 0L)) else null

    override fun getFloat(key: String, defaultValue: Float?): Float? =
        if (preferences.contains(key)) preferences.getFloat(key, 0f) else defaultValue

    override fun getInt(key: String, defaultValue: Int?): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else defaultValue

    override fun getLong(key: String, defaultValue: Long?): Long? =
        if (preferences.contains(key)) preferences.getLong(key, 0L) else defaultValue

    /**
     * No contains check is needed here, because SharedPreferences itself returns the nullable
     * default for an absent key.
     */
    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        preferences.getStringSet(key, defaultValue)

    override fun plusAssign(elements: Map<String, Any?>) {
        val editor = preferences.edit()
        val dates = dateKeys.edit()
        elements.forEach { (key, value) -> put(editor, dates, key, value) }
        dates.apply()
        editor.apply()
    }

    override fun remove(vararg keys: String) {
        val editor = preferences.edit()
        val dates = dateKeys.edit()
        keys.forEach {
            editor.remove(it)
            // Dropping the mark too means a Long written later under this key isn't read back as a
            // Date.
            dates.remove(it)
        }
        dates.apply()
        editor.apply()
    }

    override fun set(key: String, value: Any?) {
        plusAssign(mapOf(key to value))
    }

    // A null value removes the key.
    private fun put(editor: SharedPreferences.Editor, dates: SharedPreferences.Editor, key: String, value: Any?) {
        // A Date sets the mark, and any other value clears it, including null. So overwriting a
        // date with a number makes getAll return a Long.
        if (value is Date) dates.putBoolean(key, true) else dates.remove(key)
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> editor.remove(key)
            is Date -> editor.putLong(key, value.time)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is LocationCode -> editor.putString(key, value.asString())
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported preference value for $key: ${value::class.java.name}")
        }
    }
}
