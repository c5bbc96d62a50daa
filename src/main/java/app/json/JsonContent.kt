/*
 * Registers kotlinx.serialization JSON as a Ktor content converter, by default for
 * application/json with a tolerant shared Json configuration.
 */
package app.json

import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.serialization
import kotlinx.serialization.json.Json
import io.ktor.http.ContentType

public fun Configuration.registerConverter(
    json: Json = defaultJson,
    contentType: ContentType = ContentType.Application.Json,
) {
    serialization(contentType, json)
}

/**
 * Decoding skips unknown keys, turns nulls or unknown enum values into property defaults, and
 * accepts NaN and Infinity. Maps with non-primitive keys are written as flat key/value arrays, and
 * output is compact with strict quoting.
 */
private val defaultJson = Json {
    coerceInputValues = true
    ignoreUnknownKeys = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    isLenient = false
    prettyPrint = false
}
