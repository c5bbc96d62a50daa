/*
 * Builds a kotlinx Json that writes explicit nulls, ignores unknown keys and omits default values.
 */
package app.json2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

fun createJson(): Json = Json { configureJson(this) }

private fun configureJson(json: JsonBuilder) {
    json.explicitNulls = true
    json.ignoreUnknownKeys = true
    json.encodeDefaults = false
}
