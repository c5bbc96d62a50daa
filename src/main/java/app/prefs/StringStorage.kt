/*
 * Contract for reading and writing string values by key.
 */
package app.prefs

interface StringStorage {
    fun getString(key: String): String?

    fun putString(key: String, value: String)
}
