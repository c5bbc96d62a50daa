/*
 * Parses a JSON object into a string-keyed map with Gson, turning any exception into an empty map.
 */
package ru.zenvinex.core.main.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.parseJsonMap(): Map<String, T> {
    return try {
        val type = object : TypeToken<Map<String, T>>() {}.type
        Gson().fromJson(this, type)
    } catch (e: Exception) {
        emptyMap()
    }
}
