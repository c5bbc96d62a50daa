package app.json

import ag.a_2
import bg.d_2
import kotlinx.serialization.json.Json
import app.text4.b_2

/**
 * Registers json for contentType on this receiver. Without arguments it uses defaultJson and the
 * default content type.
 */
public fun a_2.registerConverter(
    json: Json = defaultJson,
    contentType: b_2 = b_2.a_2.a(),
) {
    d_2.a(this, contentType, json)
}

private val defaultJson = Json {
    e(true)
    h(true)
    c(true)
    d(true)
    i(false)
    j(false)
}
