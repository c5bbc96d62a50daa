package jsonutils

import com.google.gson.JsonElement

/**
 * Reads a top-level string field of a JSON object, such as a response's "status".
 */
object JsonFieldReader {
    fun readString(json: JsonElement, name: String): String? =
        json.asJsonObject[name]?.takeIf { it.isJsonPrimitive }?.asString
}
