/*
 * Declares a key-value preference store with a map of all entries, typed getters and writes
 * through set, plusAssign and remove. The generic get and the PreferenceKey set both delegate to
 * string-keyed members.
 */
package app.locale2

import java.util.Date

interface Preferences {

  fun getAll(): Map<String, Any?>
  /**
   * The stored value of [key] as the type the caller expects, or null when there is none.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> get(key: String): T? = getAll()[key] as T?
  fun contains(pref: PreferenceKey): Boolean
  fun contains(key: String): Boolean
  fun getBoolean(key: String, defaultValue: Boolean?): Boolean?
  fun getDate(key: String): Date?
  fun getFloat(key: String, defaultValue: Float?): Float?
  fun getInt(key: String, defaultValue: Int?): Int?
  fun getLong(key: String, defaultValue: Long?): Long?
  fun getString(key: String, defaultValue: String?): String?
  fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
  operator fun plusAssign(elements: Map<String, Any?>)
  fun remove(vararg keys: String)
  /**
   * Only non-null values pass here; the string-key overload accepts null.
   */
  operator fun set(pref: PreferenceKey, value: Any): Unit = set(pref.key, value)
  operator fun set(key: String, value: Any?)

}
