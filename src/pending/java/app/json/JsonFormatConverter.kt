/*
 * Hands Ktor's kotlinx serialization support a JsonContentConverter whenever the configured format
 * is a Json instance.
 */
package app.json

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.serialization.kotlinx.KotlinxSerializationExtensionProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialFormat

public class JsonFormatConverter : KotlinxSerializationExtensionProvider {

    /**
     * Returning null for any other SerialFormat means this provider adds no extension for that
     * format.
     */
    override fun extension(format: SerialFormat): KotlinxSerializationExtension? {
        return when (format) {
            is Json -> JsonContentConverter(format)
            else -> null
        }
    }
}
