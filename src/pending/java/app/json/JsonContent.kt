package app.json

import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.KotlinxSerializationConverterKt
import kotlinx.serialization.json.Json
import io.ktor.http.ContentType

/**
 * Registers json for contentType on this receiver. Without arguments it uses defaultJson and the
 * default content type.
 */
public fun Configuration.registerConverter(
    json: Json = defaultJson,
    contentType: ContentType = ContentType.Application.a(),
) {
    KotlinxSerializationConverterKt.a(this, contentType, json)
}

private val defaultJson = Json {
    e(true)
    h(true)
    c(true)
    d(true)
    i(false)
    j(false)
}
